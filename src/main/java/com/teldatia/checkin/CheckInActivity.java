/*
 * Hosts the check-in flow in one fragment container and serves as the CheckInEventsListener that
 * those fragments call to report choices and to move between screens. Fragments push their state
 * into fields through the update methods: moods, entry time and past flag, then note and
 * activities. addCheckIn sends all of it to the server in one request. On the MoodLinks flavor,
 * creation also fetches post-check-in data, preloading an affirmation image and downloading
 * videos, and a successful check-in then opens the post-log screen instead of closing. Only moods,
 * local time and the past flag are kept across recreation.
 */
package com.teldatia.checkin;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldatia.FailureRetryHandler;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.activity.Activity;
import com.teldatia.activity.AddOrEditActivityFragment;
import com.teldatia.activity.EditActivitiesFragment;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.checkin.AddCheckInResponse;
import com.teldatia.jsonmapped.checkin.PostCheckInData;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.analytics.RRAnalytics;
import com.teldatia.util.download.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class CheckInActivity extends RRNoDrawActivity implements CheckInEventsListener {

    private ActivityFragmentBinding binding;

    /**
     * Set by updateSelectedActivities and sent as "activities"; not kept in the saved state.
     */
    private ArrayList<Activity> mSelectedActivities;
    private ArrayList<Mood> mSelectedMoods;
    /**
     * Sent only when non-empty.
     */
    private String mNote;
    /**
     * Passed on to the activities screen when it opens.
     */
    private boolean mIsInPast;
    // The local time this entry represents.
    private Date mLocalTime;
    /**
     * When present, its epoch milliseconds reach the first screen as "entry_date_time".
     */
    @InjectExtra(optional = true, value = "entryDate")
    protected Date entryDate;

    /**
     * Stays null until the fetch succeeds; while null, a successful check-in shows a toast and
     * closes instead of opening the post-log screen.
     */
    private PostCheckInData mPostCheckInData;
    private static final String TAG = CheckInActivity.class.getSimpleName();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // specify the direction of the slide transition
        transitionPopVertical();
    }

    @Override
    public void finish() {
        super.finish();
        // Closing through finish gets the same vertical pop transition as the back button.
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title comes from a string resource on MoodLinks and is the fixed text "Mood"
        // otherwise.
        if (FlavorHelper.isMoodLinks()) {
            setupActivity(getString(R.string.check_in));
        } else {
            setupActivity("Mood");
        }
        // Built on every creation but committed only on a fresh start; after recreation the
        // fragment manager restores the screens that were showing.
        Fragment fragment = new HowAreYouFragment();
        if (entryDate != null) {
            Bundle args = new Bundle();
            args.putLong("entry_date_time", entryDate.getTime());
            fragment.setArguments(args);
        }
        if (savedInstanceState == null) {
            // The first screen is not added to the back stack, so pressing back from it leaves the
            // activity.
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, fragment).commit();
        } else {
            // The restored screens go on with the moods picked before the recreation.
            mSelectedMoods = savedInstanceState.getParcelableArrayList("selected_moods");
            mLocalTime = (Date) savedInstanceState.getSerializable("local_time");
            mIsInPast = savedInstanceState.getBoolean("is_in_past");
        }
        // Runs after recreation too, because mPostCheckInData is not in the saved state.
        if (FlavorHelper.isMoodLinks()) {
            fetchPostLogData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Note and activities are left out, so after recreation they stay null until the fragments
        // report them again.
        outState.putParcelableArrayList("selected_moods", mSelectedMoods);
        outState.putSerializable("local_time", mLocalTime);
        outState.putBoolean("is_in_past", mIsInPast);
    }

    @Override
    public void updateSelectedMoods(Date localTime, ArrayList<Mood> selectedMoods,
                                    boolean isInPast) {
        mIsInPast = isInPast;
        mLocalTime = localTime;
        mSelectedMoods = selectedMoods;
    }

    @Override
    public void switchToSelectActivities() {
        Fragment fragment = new WhatHaveYouBeenUpToFragment();
        ((WhatHaveYouBeenUpToFragment) fragment).setIsInPast(mIsInPast);
        // Added to the back stack so back returns to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void updateNote(String note) {
        mNote = note;
    }

    @Override
    public void updateSelectedActivities(ArrayList<Activity> selectedActivities) {
        mSelectedActivities = selectedActivities;
    }

    @Override
    public File getDownloadFile(String serverFileName) {
        // getExternalFilesDir returns null when shared storage is unavailable; no file is offered
        // then.
        File externalFilesDir = getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return null;
        }
        File downloadFile = null;
        // The file is named after the last URL segment, so "a/b/clip.mp4" becomes "clip.mp4" in
        // the app's external files directory, and two URLs ending in the same name map to the same
        // file.
        String localFileName = getFileNameFromUrl(serverFileName);
        if (localFileName != null) {
            downloadFile = new File(externalFilesDir.getAbsolutePath() + "/" + localFileName);
        }
        return downloadFile;
    }

    private String getFileNameFromUrl(String url) {
        // String.split drops trailing empty strings, so "/" yields an empty array and takes the
        // null branch, and "a/b/" yields "b".
        String[] segments = url.split("/");
        if (segments.length > 0) {
            return segments[segments.length - 1];
        }
        return null;
    }

    private void startDownload(final String url) {
        File file = getDownloadFile(url);
        // The listener only logs; nothing in this class waits on the download result.
        FileDownloader fileDownloader = new FileDownloader(this, url, file,
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onDownloadComplete(File file) {
                        Log.d(TAG, "Successfully downloaded: " + file);
                    }

                    @Override
                    public void onDownloadError() {
                        Log.e(TAG, "Unable to download: " + url);
                    }

                    @Override
                    public void onDownloadProgress(int read) {
                        Log.v("Download", "Bytes read so far: " + read);
                    }
                });
        fileDownloader.downloadGet();
    }

    private void cacheAffirmationImage(String url) {
        final Uri uri = Uri.parse(url);
        // The suffix of the raw URL string decides the branch: "gif" loads as an animated GIF, and
        // anything else loads as a still image. Each branch logs its own analytics event and crash
        // breadcrumb.
        if (url.endsWith("gif")) {
            RRAnalytics.event(screenName(),
                    "Check-In",
                    "CachedAffirmationGif",
                    RRAnalytics.valueStr1(uri.toString()),
                    "FufEurHT");
            RRAnalytics.crashBreadCrumb("CachedAffirmationGif", uri.toString());
            // DATA keeps the original downloaded bytes in Glide's disk cache, and preload fetches
            // them without a target view so later displays can read from the cache.
            Glide.with(this).asGif()
                .load(uri)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload();
        } else {
            RRAnalytics.event(screenName(),
                    "Check-In",
                    "CachedAffirmationJpg",
                    RRAnalytics.valueStr1(uri.toString()),
                    "QOfEurHT");
            RRAnalytics.crashBreadCrumb("CachedAffirmationJpg", uri.toString());
            Glide.with(this)
                    .load(uri)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .preload();
        }
    }

    /**
     * Asks for post-check-in data for today's local date. The failure callback is empty, so a
     * failed fetch leaves mPostCheckInData null and the check-in falls back to the toast-and-close
     * path.
     */
    private void fetchPostLogData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode params = mapper.createObjectNode();
        String localDateString = DateHelper.dateString();
        params.put("local_date", localDateString);
        SAHTTPRequest<PostCheckInData> request = new SAHTTPRequest<>(
            "get_post_mood_and_activity_checkin_data",
            params,
            new SAHTTPDelegate<PostCheckInData>() {
                @Override
                public void requestSuccess(PostCheckInData object, int statusCode) {
                    mPostCheckInData = object;
                    // Null Booleans from the response are set to false, so later readers always
                    // see a definite value.
                    if (mPostCheckInData.treeCompleted == null) {
                        mPostCheckInData.treeCompleted = false;
                    }
                    if (mPostCheckInData.hasAlreadyBeenSeen == null) {
                        mPostCheckInData.hasAlreadyBeenSeen  = false;
                    }
                    if (mPostCheckInData.imageAffirmationUrl != null) {
                        cacheAffirmationImage(mPostCheckInData.imageAffirmationUrl);
                    }
                    // Each video URL that is present starts its own download into the file from
                    // getDownloadFile.
                    if (mPostCheckInData.postLogVideoInfo != null) {
                        if (mPostCheckInData.postLogVideoInfo.videoFromStartUrl != null) {
                            startDownload(mPostCheckInData.postLogVideoInfo.videoFromStartUrl);
                        }
                        if (mPostCheckInData.postLogVideoInfo.videoStepUrl != null) {
                            startDownload(mPostCheckInData.postLogVideoInfo.videoStepUrl);
                        }
                    }
                }

                @Override
                public void requestFailed(FailureType failureType, String failureMessage,
                                          int statusCode, HashMap<String, Object> responseHeaders) {
                }
            }, 0, PostCheckInData.class, app);
    }

    @Override
    public void addCheckIn() {
        addMoodAndActivityCheckIn();
    }

    private void addMoodAndActivityCheckIn() {
        // The throbber stays visible until one of the two callbacks hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode params = mapper.createObjectNode();
        // local_time is the entry time chosen on the moods screen; logged_at_local_time is the
        // moment of sending.
        params.put("local_time", DateHelper.dateTimeString(mLocalTime));
        params.put("logged_at_local_time", DateHelper.dateTimeString());
        if (!TextUtils.isEmpty(mNote)) {
            params.put("note", mNote);
        }
        // Jackson's valueToTree turns the mood and activity lists into JSON trees inside the
        // request body.
        params.put("moods", mapper.valueToTree(mSelectedMoods));
        params.put("activities", mapper.valueToTree(mSelectedActivities));
        SAHTTPRequest<AddCheckInResponse> request = new SAHTTPRequest<>(
                "add_mood_and_activity_checkin",
                params,
                new SAHTTPDelegate<AddCheckInResponse>() {
                    @Override
                    public void requestSuccess(AddCheckInResponse object, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // Records in app preferences that a form has been logged, then starts a
                        // background sync.
                        app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
                        app.syncWithServerBackground();
                        // The post-log screen opens only when the response carries a check-in id,
                        // post data was fetched, and the flavor is MoodLinks; any other case shows
                        // a centred toast and closes.
                        if (object.moodAndActivityCheckinId != null
                                && mPostCheckInData != null
                                && FlavorHelper.isMoodLinks()) {
                            switchToPostLog(object.moodAndActivityCheckinId);
                        } else {
                            Toast toast = Toast.makeText(
                                    CheckInActivity.this, R.string.added, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            finish();
                        }
                    }

                    @Override
                    public void requestFailed(FailureType failureType,
                                              String failureMessage,
                                              int statusCode,
                                              HashMap<String, Object> responseHeaders) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        Dialog dialog = GenericNetworkFailureDialog.createDialog(
                                CheckInActivity.this, new FailureRetryHandler() {
                                    @Override
                                    public void retry() {
                                        addMoodAndActivityCheckIn();
                                    }
                                });
                        dialog.show();
                    }
                }, 0, AddCheckInResponse.class, app);
    }

    @Override
    public void switchToEditMoods() {
        Fragment fragment = new EditMoodsFragment();
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, fragment)
                .addToBackStack(null).commit();

    }

    @Override
    public void switchToEditActivities() {
        Fragment fragment = new EditActivitiesFragment();
        Bundle bundle = new Bundle();
        // Tells the edit screen to work with the check-in activity type.
        bundle.putString("activity_helper_type_arg", "checkin_type");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, fragment)
                .addToBackStack(null).commit();

    }

    @Override
    public void popFragment() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
    }

    @Override
    public void switchToAddCustomMoods() {
        Fragment fragment = new AddCustomMoodFragment();
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void switchToAddOrEditActivity(Activity activity) {
        Fragment fragment = new AddOrEditActivityFragment();
        Bundle args = new Bundle();
        args.putString("activity_helper_type_arg", "checkin_type");
        // A null activity opens the screen to add a new one; otherwise the activity goes in as the
        // one to edit.
        if (activity != null) {
            args.putParcelable("activity_to_edit_arg", activity);
        }
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void switchToPostLog(int moodAndActivityCheckinId) {
        // When a transaction is not allowed in the current state, this returns without navigating
        // or closing.
        if (isBadStateForFragmentTransaction()) {
            return;
        }
        Fragment fragment = new PostCheckInLogFragment();
        Bundle args = new Bundle();
        args.putInt("post_check_in_id", moodAndActivityCheckinId);
        // The fetched post data goes to the post-log screen inside its arguments together with the
        // new check-in id.
        args.putParcelable("post_log_data", mPostCheckInData);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }
}
