/*
 * Loads a list of models by identifier on a background thread and delivers it to a MutableLiveData
 * on the main thread. The constructor turns a null identifier list into an empty one.
 * doInBackground casts each loaded model to T, and onPostExecute posts the finished list with
 * setValue.
 */
package com.teldatia.db.util;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads several models off the main thread, in the order asked, leaving out those that are gone,
 * and posts the list to the live data.
 */
public class LoadMultiBaseModelsAsyncTask<T extends BaseModel> extends AsyncTask<Void, Void, ArrayList<T>> {
    private final Application mApp;
    private final List<BaseModelIdentifier> mIdentifiers;
    private final MutableLiveData<ArrayList<T>> mLiveData;

    public LoadMultiBaseModelsAsyncTask(Application app, List<BaseModelIdentifier> identifiers,
                                        MutableLiveData<ArrayList<T>> liveData) {
        mApp = app;
        // A null list becomes an empty one, so loadByIds always gets a list.
        mIdentifiers = identifiers == null ? new ArrayList<BaseModelIdentifier>() : identifiers;
        mLiveData = liveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ArrayList<T> doInBackground(Void... voids) {
        ArrayList<T> models = new ArrayList<>();
        // Each element is cast to T without a check, so the identifiers must all name models of
        // that type, or the failure shows up later when an element is used.
        for (BaseModel model : BaseModel.loadByIds(mIdentifiers, mApp.db(), null, mApp.dbCryptoKey())) {
            models.add((T) model);
        }
        return models;
    }

    @Override
    protected void onPostExecute(ArrayList<T> models) {
        // Runs on the main thread, where setValue is allowed, and replaces the live data value
        // with the whole list.
        mLiveData.setValue(models);
    }
}
