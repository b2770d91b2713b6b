// Part of the PRDownloader stand-in (not served): progress of a download, on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
