// Part of the PRDownloader stand-in (not served): why a download failed.
package com.downloader;

public class Error {
    private final Exception mCause;

    public Error(Exception cause) {
        mCause = cause;
    }

    @Override
    public String toString() {
        return "Download error: " + mCause;
    }
}
