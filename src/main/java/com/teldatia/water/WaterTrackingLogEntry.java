/*
 * Runs the water logging flow: it first shows the intake entry fragment and, once a drink is
 * logged, flips to the goal progress card. As the WaterEventListener for its fragments, it reads
 * recent and per-date logs from the local database on background tasks, sends new logs and option
 * requests to the server, and opens goal settings. When sending a log fails, the log is saved
 * locally and the app waits for a network connection; the progress card is shown in both cases.
 */
package com.teldatia.water;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityWaterTrackingLogEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.WaterLog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.water.WaterLoggingOptionsResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.codehaus.jackson.node.ObjectNode;

public class WaterTrackingLogEntry extends RRNoDrawActivity implements WaterEventListener {
    private static final String TAG = WaterTrackingLogEntry.class.getSimpleName();

    private ActivityWaterTrackingLogEntryBinding binding;
    /**
     * Optional; when set, it reaches the entry fragment as epoch milliseconds.
     */
    @InjectExtra(optional=true, value="entryDate") protected Date entryDate;

    private AddWaterIntakeFragment mAddWaterFragment;
    private WaterGoalProgressFragment mWaterGoalProgressFragment;

    /**
     * Runs its query off the main thread and holds the Application rather than the activity.
     */
    private static class RecentWaterLogsAsyncTask extends AsyncTask<Void, Void, ArrayList<WaterLog>> {
        private static final float OVERFETCH = 2.5f;
        private int mNumLogs;
        private Application mApp;
        private RecentWaterLogsListener mListener;

        RecentWaterLogsAsyncTask(int numLogs, RecentWaterLogsListener listener, Application app) {
            mNumLogs = numLogs;
            mListener = listener;
            mApp = app;
        }

        /**
         * Two logs count as duplicates when both beverage and amount match.
         */
        private String key(WaterLog log) {
            return log.beverage() + ":" + String.valueOf(log.amount());
        }

        /**
         * Keeps the first log of each beverage and amount pair in the order lastNLogs returns
         * them, and stops at mNumLogs. With mNumLogs 2 and logs Water:250, Water:250, Tea:200, the
         * result is Water:250, Tea:200. If the fetched window holds too few distinct pairs, fewer
         * than mNumLogs logs come back.
         */
        @Override
        protected ArrayList<WaterLog> doInBackground(Void... unit) {
            ArrayList<WaterLog> recentLogs = new ArrayList<>(mNumLogs);

            // fetch extra logs so that enough distinct ones remain after removing duplicates
            ArrayList<WaterLog> logs =
                    WaterLog.lastNLogs(mNumLogs * 2, mApp.db(), mApp.dbCryptoKey());
            HashSet<String> logKeys = new HashSet<>();
            for (WaterLog log : logs) {
                if (logKeys.contains(key(log))) {
                    continue;
                }

                recentLogs.add(log);
                logKeys.add(key(log));
                if (recentLogs.size() == mNumLogs) {
                    break;
                }
            }

            return recentLogs;
        }

        @Override
        protected void onPostExecute(ArrayList<WaterLog> recentLogs) {
            if (mListener != null) {
                mListener.onLogsLoaded(recentLogs);
            }
        }
    }

    private static class WaterLogsOnSelectedDateAsyncTask extends AsyncTask<Void, Void, ArrayList<WaterLog>> {
        private Application mApp;
        private WaterLogsOnDateListener mListener;
        private Date mOnDate;

        WaterLogsOnSelectedDateAsyncTask(Date onDate, WaterLogsOnDateListener listener, Application app) {
            mOnDate = onDate;
            mListener = listener;
            mApp = app;
        }

        @Override
        protected ArrayList<WaterLog> doInBackground(Void... unit) {
            return WaterLog.waterLogsOnDate(mOnDate, mApp.db(), mApp.dbCryptoKey());
        }

        /**
         * Splits the day's stored amounts by each log's own flag: logs of 500 and 300 that count
         * and 200 that does not give 800 and 200. An empty day gives 0 and 0.
         */
        @Override
        protected void onPostExecute(ArrayList<WaterLog> logs) {
            int totalProgress = 0;
            int otherProgress = 0;
            for (WaterLog log : logs) {
                if (log.countsTowardGoal()) {
                    totalProgress += log.amount();
                } else {
                    otherProgress += log.amount();
                }
            }

            if (mListener != null) {
                mListener.onLogsLoaded(mOnDate, totalProgress, otherProgress);
            }
        }
    }

    /**
     * Expects amount and local_date at the top level of data, and counts_toward_goal, beverage and
     * container under details. A fresh local id keeps the row apart from existing ones. If
     * local_date fails to parse, the error is logged and nothing is saved.
     */
    private void saveWaterLogLocally(ObjectNode data) {
        int localrrId = BaseModel.newLocalrrId(app.db());
        WaterLog waterLog;

        try {
            waterLog = new WaterLog(app.db(), app.dbCryptoKey(), localrrId, 0, data.get("local_date").asText());
        } catch (ParseException e) {
            Log.e(TAG, "Unable to save water locally: ", e);
            return;
        }

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("amount", data.get("amount").asInt());
        attrs.put("local_date", data.get("local_date").asText());
        attrs.put("counts_toward_goal", data.get("details").get("counts_toward_goal").asBoolean());
        attrs.put("beverage", data.get("details").get("beverage").asText());
        attrs.put("container", data.get("details").get("container").asText());

        waterLog.bulkSetAttributes(attrs);
        waterLog.saveToDBLocal();
    }

    /**
     * The fragment and its arguments are built before the state check; when a transaction is not
     * allowed at this point, the method returns and the card is not shown.
     */
    private void showProgress(float goalProgress, float otherProgress) {
        mWaterGoalProgressFragment = new WaterGoalProgressFragment();

        Bundle args = new Bundle();
        args.putFloat(WaterGoalProgressFragment.GOAL_PROGRESS_ARG, goalProgress);
        args.putFloat(WaterGoalProgressFragment.OTHER_PROGRESS_ARG, otherProgress);
        mWaterGoalProgressFragment.setArguments(args);

        if(isBadStateForFragmentTransaction()) {
            return;
        }

        // replace swaps out the entry fragment; the four animators are the enter, exit, pop enter
        // and pop exit card flips.
        getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                    R.animator.card_flip_left_in, R.animator.card_flip_left_out)
            .replace(R.id.fragment_container, mWaterGoalProgressFragment)
            .commit();
    }

    // send a water log to the server (saving it locally if that fails), then show the progress
    @Override
    public void addWaterLog(
            ObjectNode data,
            final float goalProgress,
            final float otherProgress) {
        // The caller's progress values are passed to the card unchanged, whichever callback runs.
        new SAHTTPRequest<>(
                "add_water_log",
                data,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestSuccess(EmptyResponse response, int httpResponseCode) {
                        // The sync brings the saved drink into the local logs the day's total reads.
                        app.syncWithServerBackground();
                        showProgress(goalProgress, otherProgress);
                    }

                    @Override
                    public void requestFailed(
                            FailureType failureType,
                            String errorMessage,
                            int httpResponseCode,
                            HashMap<String, Object> errors) {
                        // The log is kept on the device and the app listens for a network
                        // connection, so a failed send still shows progress.
                        saveWaterLogLocally(data);
                        app.listenForNetworkConnect();
                        showProgress(goalProgress, otherProgress);
                    }
                },
                0,
                EmptyResponse.class,
                app);
    }

    @Override
    public void fetchProgress(final java.util.Date logDate, final WaterLogsOnDateListener listener) {
        // Totals reach the listener from onPostExecute on the main thread.
        new WaterLogsOnSelectedDateAsyncTask(logDate, listener, app).execute();
    }

    @Override
    public void fetchRecentLogs(int numRecent, final RecentWaterLogsListener listener) {
        // Deduplicated logs reach the listener on the main thread.
        new RecentWaterLogsAsyncTask(numRecent, listener, app).execute();
    }

    // Fetches the water logging options from the server.
    @Override
    public void fetchWaterLoggingOptions(final WaterLoggingOptionsFetchedListener listener) {
        new SAHTTPRequest<>(
                "water_logging_options",
                null,
                new SAHTTPDelegate<WaterLoggingOptionsResponse>() {
                    @Override
                    public void requestSuccess(WaterLoggingOptionsResponse response, int httpResponseCode) {
                        listener.onWaterLoggingOptionsFetched(response.waterLoggingOptions);
                    }

                    // A failed request is ignored, so the listener is called only on success.
                    @Override
                    public void requestFailed(FailureType failureType,
                                              String errorMessage,
                                              int httpResponseCode,
                                              HashMap<String, Object> errors) {
                        // do nothing
                    }
                },
                0,
                WaterLoggingOptionsResponse.class,
                app);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pop transition is applied after the default back handling.
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWaterTrackingLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sets up the activity with the add water intake title.
        setupActivity(getString(R.string.add_water_intake));

        mAddWaterFragment = new AddWaterIntakeFragment();
        // Arguments are attached only when an entry date was passed; otherwise the fragment gets
        // none.
        if (entryDate != null) {
            Bundle args = new Bundle();
            args.putLong("entryDateMs", entryDate.getTime());
            mAddWaterFragment.setArguments(args);
        }

        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container, mAddWaterFragment)
            .commit();
    }

    @Override
    public void showGoal() {
        // Opens goal settings as a new activity with a horizontal push transition.
        Intent intent = new Intent(this, WaterTrackingSettings.class);
        startActivity(intent);
        transitionPushHorizontal();
    }
}
