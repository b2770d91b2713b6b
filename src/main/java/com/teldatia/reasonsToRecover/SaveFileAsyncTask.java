/*
 * Writes a byte array to a file, first deleting any file already at that path. An IOException is
 * logged and not rethrown, and null is returned in every case; the reasons fragment calls
 * doInBackground directly, so the write runs on the calling thread.
 */
package com.teldatia.reasonsToRecover;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveFileAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = SaveFileAsyncTask.class.getSimpleName();
    private File mFile;
    private byte[] mData;

    public SaveFileAsyncTask(File file, byte[] data) {
        mFile = file;
        mData = data;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (mFile.exists()) {
            mFile.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(mFile.getPath())) {
            fos.write(mData);
        } catch (IOException e) {
            Log.e(TAG, "Exception while writing file: " + mFile, e);
        }

        return null;
    }
}
