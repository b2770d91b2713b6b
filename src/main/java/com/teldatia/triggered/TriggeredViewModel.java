/*
 * Loads TriggeredLog records on background AsyncTasks and publishes them through LiveData for
 * observers on the main thread. getLatestLogs creates its LiveData and starts the load only on its
 * first call, then returns that same cached instance on later calls. getLog and getLogs instead
 * build a fresh LiveData and start a new load on every call. Ids are wrapped as
 * BaseModelIdentifier with the TRIGGERED_LOG type before they are handed to the generic loader
 * tasks.
 */
package com.teldatia.triggered;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.TriggeredLog;
import com.teldatia.db.util.LoadBaseModelAsyncTaskByIdentifier;
import com.teldatia.db.util.LoadMultiBaseModelsAsyncTask;

import java.util.ArrayList;

class TriggeredViewModel extends ViewModel {

    private static final int LATEST_LOG_LIMIT = 10;

    /**
     * Reads up to LATEST_LOG_LIMIT logs in doInBackground and publishes them in onPostExecute.
     * AsyncTask runs onPostExecute on the main thread, where setValue is allowed.
     */
    static class LoadLatestLogsAsyncTask extends AsyncTask<Void, Void, ArrayList<TriggeredLog>> {
        private Application mApp;
        private MutableLiveData<ArrayList<TriggeredLog>> mListLiveData;

        LoadLatestLogsAsyncTask(Application app, MutableLiveData<ArrayList<TriggeredLog>> listLiveData) {
            mApp = app;
            mListLiveData = listLiveData;
        }

        @Override
        protected ArrayList<TriggeredLog> doInBackground(Void... voids) {
            return TriggeredLog.latestLogs(mApp.db(), mApp.dbCryptoKey(), LATEST_LOG_LIMIT);
        }

        @Override
        protected void onPostExecute(ArrayList<TriggeredLog> logs) {
            mListLiveData.setValue(logs);
        }
    }

    private Application mApp;

    protected MutableLiveData<ArrayList<TriggeredLog>> mLatestLogs;

    TriggeredViewModel(@NonNull Application app) {
        super();
        mApp = app;
    }

    private Application getApp() {
        return mApp;
    }

    /**
     * Needs mLatestLogs to exist already; getLatestLogs creates it before calling this.
     */
    private void loadLatestLogs() {
        new LoadLatestLogsAsyncTask(getApp(), mLatestLogs).execute();
    }

    private void loadTrigger(BaseModelIdentifier logId, MutableLiveData<TriggeredLog> liveData) {
        new LoadBaseModelAsyncTaskByIdentifier<>(getApp(), logId, liveData).execute();
    }

    private void loadTriggeredLogs(ArrayList<BaseModelIdentifier> rrIds, MutableLiveData<ArrayList<TriggeredLog>> liveData) {
        // An empty id list delivers an empty result at once, without starting a task; so does
        // null.
        if (rrIds == null || rrIds.isEmpty()) {
            liveData.setValue(new ArrayList<TriggeredLog>());
            return;
        }
        new LoadMultiBaseModelsAsyncTask<>(getApp(), rrIds, liveData).execute();
    }

    LiveData<ArrayList<TriggeredLog>> getLatestLogs() {
        if (mLatestLogs == null) {
            mLatestLogs = new MutableLiveData<>();
            loadLatestLogs();
        }
        return mLatestLogs;
    }

    LiveData<TriggeredLog> getLog(Integer rrId) {
        MutableLiveData<TriggeredLog> log = new MutableLiveData<>();
        loadTrigger(new BaseModelIdentifier(rrId, BaseModel.ModelType.TRIGGERED_LOG), log);
        return log;
    }

    LiveData<ArrayList<TriggeredLog>> getLogs(ArrayList<Integer> rrIds) {
        MutableLiveData<ArrayList<TriggeredLog>> rets = new MutableLiveData<>();
        ArrayList<BaseModelIdentifier> idents = new ArrayList<>();
        for (Integer rrId : rrIds) {
            idents.add(new BaseModelIdentifier(rrId, BaseModel.ModelType.TRIGGERED_LOG));
        }
        loadTriggeredLogs(idents, rets);
        return rets;
    }

}
