package com.teldatia.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One endpoint of the stand-in server (see StandInServer). handle returns a Map (or any
 * Jackson-serialisable object) whose fields are merged into {"success": true, ...}; null gives just
 * {"success": true}; a String is sent as the plain body (for the endpoints the app reads as text).
 * Throw Refusal for {"error": true, "error_message": ...}; Call.account() throws AuthFailed.
 */
public interface Endpoint {
    Object handle(Call call) throws Exception;

    /** An answer's (or a record's) fields, in the order given: map("id", 3, "name", "Ann"). */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
