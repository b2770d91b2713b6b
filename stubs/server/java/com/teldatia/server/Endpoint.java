package com.teldatia.server;

/**
 * One endpoint of the stand-in server (see StandInServer). handle returns a Map (or any
 * Jackson-serialisable object) whose fields are merged into {"success": true, ...}; null gives just
 * {"success": true}; a String is sent as the plain body (for the endpoints the app reads as text).
 * Throw Refusal for {"error": true, "error_message": ...}; Call.account() throws AuthFailed.
 */
public interface Endpoint {
    Object handle(Call call) throws Exception;
}
