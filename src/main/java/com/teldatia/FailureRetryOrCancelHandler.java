package com.teldatia;

/**
 * A failed request's dialog: retry, plain OK, or dismissed without a choice.
 */
public interface FailureRetryOrCancelHandler extends FailureRetryHandler {
    void oked();

    void cancelled();
}
