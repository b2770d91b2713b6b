package com.teldatia.sahttp;

import java.util.HashMap;

/**
 * Receives the outcome of an SAHTTPRequest/SAHTTPFormRequest: the mapped response on success, or
 * the kind of failure with the server's message and the whole answer (when there was one).
 */
public interface SAHTTPDelegate<T> {

    enum FailureType {
        NO_NET_CONNECTION,      // nothing was sent (hosting switch pending)
        CONNECTION_ISSUE,       // sent, but no answer came back
        RESPONSE_PARSE_ISSUE,   // the answer is not JSON
        AUTH_FAILED,            // the server refused the device's credentials
        BAD_REQUEST,            // the server answered with an error and error_message
        NO_SUCCESS,             // the answer has no success flag
        FAILED_TO_MAP           // the answer could not be mapped to the response class
    }

    void requestSuccess(T response, int tag);

    void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras);
}
