package com.teldatia;

/**
 * Called when the user asks to try a failed request again.
 */
public interface FailureRetryHandler {
    void retry();
}
