package com.teldatia.util;

import android.os.AsyncTask;

import com.teldatia.sahttp.Http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file in the background. The result is 0 when the file was written,
 * otherwise the HTTP status of the answer, or -1 when there was no answer (or the file could not
 * be written); a failed download leaves no partial file behind.
 */
public class FileDownloadAsyncTask extends AsyncTask<Void, Void, Integer> {

    private final String mDownloadUrl;
    private final File mDownloadFile;

    public FileDownloadAsyncTask(String downloadUrl, File downloadFile) {
        mDownloadUrl = downloadUrl;
        mDownloadFile = downloadFile;
    }

    public File getDownloadFile() {
        return mDownloadFile;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        if (mDownloadFile == null || mDownloadUrl == null) {
            return -1;
        }
        try {
            Request request = new Request.Builder().url(mDownloadUrl).get().build();
            try (Response response = Http.getInstance().client().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return response.code();
                }
                File parent = mDownloadFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(mDownloadFile)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return 0;
            }
        } catch (IOException | IllegalArgumentException e) {
            LogWrapper.e("FileDownloadAsyncTask", "Download failed: " + mDownloadUrl + ": " + e);
            mDownloadFile.delete();
            return -1;
        }
    }
}
