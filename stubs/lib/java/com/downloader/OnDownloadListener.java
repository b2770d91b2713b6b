// Part of the PRDownloader stand-in (not served): the outcome of a download, on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
