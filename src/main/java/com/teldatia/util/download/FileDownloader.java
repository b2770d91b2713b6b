/*
 * Each downloadGet call starts a new thread that runs the blocking download. The thread then posts
 * the outcome through a main-looper Handler, so every listener callback arrives on the main
 * thread. The connection comes from the shared OkHttp client in Http. Progress is posted once per
 * buffer read, carrying the running byte total.
 */
package com.teldatia.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldatia.sahttp.Http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL into a file on a background thread and reports progress, completion or error to
 * its listener on the main thread. A failed download leaves no partial file behind.
 */
public class FileDownloader {

    public interface DownloadListener {
        void onDownloadComplete(File file);

        void onDownloadError();

        void onDownloadProgress(int read);
    }

    private final String mUrl;
    private final File mFile;
    private final DownloadListener mListener;
    /**
     * Posts from the worker run on the UI thread in the order they were posted, so all progress
     * callbacks come before the complete or error callback.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FileDownloader(Context context, String url, File file, DownloadListener listener) {
        mUrl = url;
        mFile = file;
        mListener = listener;
    }

    public void downloadGet() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Computed off the main thread; final so the posted Runnable can read it.
                final boolean ok = download();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            mListener.onDownloadComplete(mFile);
                        } else {
                            mListener.onDownloadError();
                        }
                    }
                });
            }
        }, "FileDownloader").start();
    }

    private boolean download() {
        if (mFile == null) {
            return false;
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP(S)
            // URL, and that counts as a failed download.
            request = new Request.Builder().url(mUrl).get().build();
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Try-with-resources closes the response and its body on every path, including the early
        // returns.
        try (Response response = Http.getInstance().client().newCall(request).execute()) {
            // A non-2xx status or a missing body fails before the file is opened, so nothing is
            // written.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            File parent = mFile.getParentFile();
            if (parent != null) {
                // If the directories cannot be made, the FileOutputStream below throws an
                // IOException and the catch handles it.
                parent.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                    // An effectively final snapshot for the Runnable, since total keeps changing.
                    // Reads of 8192 and then 3000 bytes post 8192 and then 11192.
                    final int read = total;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onDownloadProgress(read);
                        }
                    });
                }
            }
            return true;
        } catch (IOException e) {
            // Any IOException, whether from the call, the read or the write, lands here, so the
            // file is removed whether it was partly written or not.
            mFile.delete();
            return false;
        }
    }
}
