// Part of the PRDownloader stand-in (not served): runs one HTTP GET into the target file on a
// background thread; progress and the outcome are posted to the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final DownloadRequestBuilder mBuilder;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnProgressListener mProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        mBuilder = builder;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        mProgressListener = listener;
        return this;
    }

    /**
     * Starts the download at once on a shared pool; this stub offers no pause, resume or cancel by
     * id, all of which PRDownloader provides.
     */
    public int start(final OnDownloadListener listener) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final IOException e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new Error(e));
                        }
                    });
                }
            }
        });
        // The id is a running counter, so starting the same download twice gives two different
        // ids; PRDownloader derives the id from the URL, folder and file name.
        return sNextId.getAndIncrement();
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mBuilder.mUrl).openConnection();
        File dir = new File(mBuilder.mDirPath);
        File target = new File(dir, mBuilder.mFileName);
        File partial = new File(dir, mBuilder.mFileName + ".part");
        try {
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + mBuilder.mUrl);
            }
            long total = connection.getContentLengthLong();
            dir.mkdirs();
            long current = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    int percent = total > 0 ? (int) (current * 100 / total) : lastPercent + 1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(current, total);
                    }
                }
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new IOException("Could not write " + target);
            }
        } finally {
            partial.delete();
            connection.disconnect();
        }
    }

    private void postProgress(long current, long total) {
        final OnProgressListener listener = mProgressListener;
        if (listener == null) {
            return;
        }
        final Progress progress = new Progress(current, total);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }
}
