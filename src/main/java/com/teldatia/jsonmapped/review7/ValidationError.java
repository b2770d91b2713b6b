package com.teldatia.jsonmapped.review7;

/**
 * Why an answer on a review screen can't be accepted yet, as a dialog shows it.
 */
public class ValidationError {

    private final String mMessage;
    private final String mTitle;

    public ValidationError(String message, String title) {
        mMessage = message;
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

}
