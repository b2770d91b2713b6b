/*
 * An immutable outcome made only through the static factories. Success carries nothing else. A
 * failure carries its type and, optionally, a message and the server's user info, from which the
 * error code is read once at construction.
 */
package com.teldatia.viewmodel;

import com.teldatia.sahttp.SAHTTPDelegate;

import java.util.HashMap;

/**
 * The outcome of a request a view model made: success, or the kind of failure with the server's
 * message and answer.
 */
public class RequestState {
    public final boolean isSuccess;
    public final SAHTTPDelegate.FailureType failureType;
    public final String errorMessage;
    /**
     * Kept as the map passed in. errorCode is read from it only in the constructor, so later
     * changes to the map do not update it.
     */
    public final HashMap<String, Object> userInfo;
    public final String errorCode;

    private RequestState(boolean isSuccess, SAHTTPDelegate.FailureType failureType, String errorMessage,
                         HashMap<String, Object> userInfo) {
        this.isSuccess = isSuccess;
        this.failureType = failureType;
        this.errorMessage = errorMessage;
        this.userInfo = userInfo;
        // Example: user info {"error_code": 42} gives errorCode "42". A missing key, a null value
        // or no map give null, and hasErrorCode then returns false.
        Object code = userInfo == null ? null : userInfo.get("error_code");
        this.errorCode = code == null ? null : code.toString();
    }

    public static RequestState success() {
        return new RequestState(true, null, null, null);
    }

    public static RequestState failure(SAHTTPDelegate.FailureType failureType) {
        return new RequestState(false, failureType, null, null);
    }

    public static RequestState failure(SAHTTPDelegate.FailureType failureType, String errorMessage) {
        return new RequestState(false, failureType, errorMessage, null);
    }

    public static RequestState failure(SAHTTPDelegate.FailureType failureType, String errorMessage,
                                       HashMap<String, Object> userInfo) {
        return new RequestState(false, failureType, errorMessage, userInfo);
    }

    public boolean hasErrorCode() {
        return errorCode != null;
    }
}
