// Part of the PRDownloader stand-in (not served): collects a download's URL and target file.
package com.downloader;

public class DownloadRequestBuilder {
    final String mUrl;
    final String mDirPath;
    final String mFileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        mUrl = url;
        mDirPath = dirPath;
        mFileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
