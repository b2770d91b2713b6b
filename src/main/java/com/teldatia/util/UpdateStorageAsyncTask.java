/*
 * Runs off the main thread to match the meal photos stored on disk to a count limit set by the
 * user. It first downloads recent photos that are not yet on disk, then, if a numeric limit is set
 * and the number on disk exceeds it, deletes the photo data returned for that limit. The limit
 * string is read once from the storage handler and cached.
 */
package com.teldatia.util;

import android.os.AsyncTask;
import android.util.Log;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.db.MealPhoto;

import java.util.List;

public class UpdateStorageAsyncTask extends AsyncTask<Void, Void, Void> {
    private final static String TAG = UpdateStorageAsyncTask.class.getSimpleName();

    private Application mApp;
    private MealPhotoStorageHandler mStorageHandler;
    private String mPhotosLimit;

    public UpdateStorageAsyncTask(Application app) {
        mApp = app;
        mStorageHandler = new MealPhotoStorageHandler(mApp);
    }

    private Application getApp() {
        return mApp;
    }

    /**
     * Read lazily on the first call, which happens inside doInBackground, and reused for the
     * task's lifetime.
     */
    private String getMealPhotosLimit() {
        if (mPhotosLimit == null) {
            mPhotosLimit = getStorageHandler().getNumPhotosStoredLocally();
        }
        return mPhotosLimit;
    }

    /**
     * Null stands for no limit and is passed to recentMealPhotosNotOnDisk as is. A value that is
     * neither numeric nor unlimited makes parseInt throw NumberFormatException.
     */
    private Integer getPhotosIntLimit() {
        return isUnlimited() ? null : Integer.parseInt(getMealPhotosLimit());
    }

    private MealPhotoStorageHandler getStorageHandler() {
        return mStorageHandler;
    }

    // The last entry of the limit options stands for no limit.
    private boolean isUnlimited() {
        String[] options = getApp().getResources().getStringArray(R.array.num_photos_stored);
        String unlimitedFlag = options[options.length-1];
        return getMealPhotosLimit().equals(unlimitedFlag) || getMealPhotosLimit().equals("Unlimited");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        List<MealPhoto> mealPhotosToDownload = MealPhoto.recentMealPhotosNotOnDisk(getPhotosIntLimit(), getApp());
        Log.d(TAG, "Downloading " + mealPhotosToDownload.size() + " photos");
        for (MealPhoto mealPhoto : mealPhotosToDownload) {
            getStorageHandler().downloadMealPhotoData(mealPhoto);
            try {
                // Waits 100 ms between downloads; an interrupt is swallowed and the loop goes on.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // ignore
            }
        }

        if (isUnlimited()) {
            Log.d(TAG, "Unlimited MealPhotos is set, no deletion");
            return null;
        } else if (getStorageHandler().getNumPhotosOnDisk() <= getPhotosIntLimit()) {
            Log.d(TAG, "MealPhotos limit not exceeded, no deletion");
            return null;
        } else {
            List<MealPhoto> excessMealPhotos = MealPhoto.oldMealPhotosOnDisk(getPhotosIntLimit(), getApp());
            Log.d(TAG, "Deleting " + excessMealPhotos.size() + " photos");
            for (MealPhoto mealPhoto : excessMealPhotos) {
                getStorageHandler().deleteMealPhotoData(mealPhoto);
            }
        }
        return null;
    }
}
