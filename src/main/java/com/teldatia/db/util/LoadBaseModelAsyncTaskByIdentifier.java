/*
 * Loads one model by its identifier on a background thread and hands the result to a
 * MutableLiveData on the main thread. The Application supplies both the database and its key. The
 * loaded value, or null, reaches observers through setValue once doInBackground ends.
 */
package com.teldatia.db.util;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;

/**
 * Reads one model off the main thread and posts it (null when it is gone) to the live data.
 */
public class LoadBaseModelAsyncTaskByIdentifier<T extends BaseModel> extends AsyncTask<Void, Void, T> {
    private final Application mApp;
    private final BaseModelIdentifier mIdentifier;
    private final MutableLiveData<T> mLiveData;

    public LoadBaseModelAsyncTaskByIdentifier(Application app, BaseModelIdentifier identifier, MutableLiveData<T> liveData) {
        mApp = app;
        mIdentifier = identifier;
        mLiveData = liveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T doInBackground(Void... voids) {
        // The cast is unchecked, so the identifier must name a model of type T. Because of
        // erasure, a mismatch fails only later, where an observer uses the value.
        return (T) BaseModel.loadById(mIdentifier, mApp.db(), mApp.dbCryptoKey());
    }

    @Override
    protected void onPostExecute(T model) {
        // onPostExecute runs on the main thread, which setValue requires.
        mLiveData.setValue(model);
    }
}
