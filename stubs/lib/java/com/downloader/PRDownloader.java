// Stand-in for PRDownloader (not served at any version): download(url, dir, name).build()
// .setOnProgressListener(..).start(..) fetches the URL over HTTP into dir/name on a background
// thread and calls the listeners on the main thread.
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
