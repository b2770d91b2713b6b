/*
 * Holds the app's process-wide state in one Application object, reached statically through
 * sInstance and otherwise through its getters. Most settings live in the PREFS_NAME preferences
 * behind conf(); device credentials and the record key are generated on first use and committed
 * there. A main-looper Handler runs the pause timer that locks the app and receives network
 * callbacks that resend unsaved logs. Server notification replies are stored as raw JSON, with a
 * broadcast to the app's own screens on each change, and meal reminders are scheduled with
 * AlarmManager and shown by the nested receiver.
 */
package com.teldatia;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldatia.accountv2.AccountV2Reauth;
import com.teldatia.customfeeling.CustomFeelingManager;
import com.teldatia.customquestions.CustomQuestionManager;
import com.teldatia.db.BaseModel;
import com.teldatia.db.DB;
import com.teldatia.gcm.GcmIntentService;
import com.teldatia.helpers.MealNames;
import com.teldatia.helpers.ReminderTimes;
import com.teldatia.helpers.Reminders;
import com.teldatia.helpers.ServerSetting;
import com.teldatia.hygiene.DailyHygieneData;
import com.teldatia.jsonmapped.CopingTacticData;
import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.Notification;
import com.teldatia.jsonmapped.NotificationsResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.logs.SaveToServerTask;
import com.teldatia.mealplanning.MealPlanDataHolder;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.analytics.RRAnalytics;
import com.teldatia.util.LogWrapper;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * The app's process-wide state: the preferences (conf), the encrypted log database, the device's
 * account credentials, the passcode lock and its background timer, sync with the server, the
 * network listener that retries unsaved logs, the clinician notifications and the meal reminders.
 */
public class Application extends android.app.Application {

    /**
     * Lets a flavor change the default log question settings written on the first launch.
     */
    public interface LogQuestionsConfigurator {
        /**
         * Receives the editor before it is applied, so whatever the flavor writes overrides the
         * defaults and is saved in the same apply() as the did_set_log_question_defaults flag.
         */
        void overrideDefaults(SharedPreferences.Editor editor);
    }

    public static final String PREFS_NAME = "com.teldatia.preferences";
    /**
     * Sent after notifications are stored or acknowledged; notifyNotificationsChanged limits
     * delivery to this package.
     */
    public static final String ACTION_NOTIFICATIONS_CHANGED = "com.teldatia.CLINICIAN_NOTIFICATIONS_CHANGED";
    /**
     * Set as the action of every reminder intent; PendingIntents match on action, target class and
     * request code, not on extras, so the request code is what tells the meals apart.
     */
    private static final String ACTION_MEAL_REMINDER = "com.teldatia.MEAL_REMINDER";
    // Leaving the app for longer than this counts as going to the background.
    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;
    // Failed decrypts of local records before the user is asked to sign in and resync.
    private static final int MAX_FAILED_DECRYPTS = 3;
    /**
     * Each name becomes a full_form_enable_<name>Section key at first launch, the same key form
     * applyLogSectionChanges writes for clinician changes.
     */
    private static final String[] DEFAULT_LOG_SECTIONS = {
            "binged", "urgeToBinge", "restrict", "urgeToRestrict", "purged", "urgeToPurge",
            "exercise", "hungry", "drink", "copingTacticUsed", "happy", "sad", "anxious"};

    /**
     * Set in onCreate and never cleared. noteFailedDecrypt, resetFailedDecryptCount and
     * isAutoAnnotatePhotosEnabled reach conf through it, and noteFailedDecrypt relies on onCreate
     * having already run.
     */
    private static Application sInstance;

    /**
     * Set true when the transition timer fires and back to false by stopActivityTransitionTimer.
     */
    public boolean wasInBackground;
    /** An AccountV2Reauth is open (under its forgot-password flow, say). */
    public boolean reauthOpen;

    /**
     * For requests whose answer nobody needs.
     */
    public final SAHTTPDelegate<EmptyResponse> devNullDelegate = new SAHTTPDelegate<EmptyResponse>() {
        // Both callbacks are empty, so a success and a failure alike are dropped.
        @Override
        public void requestSuccess(EmptyResponse response, int tag) {
        }

        @Override
        public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        }
    };

    /**
     * Filled in onCreate from getConf(this); conf() just returns it, so it gives null before
     * onCreate.
     */
    private SharedPreferences mConf;
    /**
     * Created on the first call to db(), not in onCreate.
     */
    private DB mDb;
    /**
     * True from process start until setNotJustLaunched; nothing in this class sets it back.
     */
    private boolean mJustLaunched = true;
    /**
     * Set at a cold start when a passcode exists and again by the transition timer; only unlock()
     * clears it.
     */
    private boolean mIsLocked;
    private boolean mIsAppInForeground;
    /**
     * Makes incrementAppRater count once per visit; the transition timer clears it when the app
     * goes to the background.
     */
    private boolean mAppRaterCounted;
    private Handler mHandler;
    /**
     * The pending background check, or null when none is scheduled; the runnable nulls the field
     * itself when it fires.
     */
    private Runnable mActivityTransitionRunnable;
    /**
     * Non-null while a default-network callback is registered. Both listenForNetworkConnect and
     * updateNetworkListenState test it, so registering and unregistering each happen at most once.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    /**
     * Kept only in memory for the screens of a coping-tactic flow, so it is lost when the process
     * ends.
     */
    private CopingTacticData mCurrentCopingTacticData;
    private MealPlanDataHolder mMealPlanDataHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so the static helpers that go through sInstance work for the rest of
        // onCreate.
        sInstance = this;
        mHandler = new Handler(Looper.getMainLooper());
        // Must come before setLogQuestionDefaults and hasPasscodeLock, which both read preferences
        // through conf().
        mConf = getConf(this);
        setLogQuestionDefaults();
        RRAnalytics.setup(this);
        // The screens show remote images (affirmations, letter images) through the image loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // A cold start with a passcode set begins locked.
        mIsLocked = hasPasscodeLock();
        GcmIntentService.createNotificationChannels(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The meal reminders' channel stays quiet: each reminder plays the sound picked in the
            // settings itself, as a channel's sound can't change once the channel exists.
            NotificationChannel channel = new NotificationChannel("meal_reminder",
                    getString(R.string.meal_reminder_channel_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(getString(R.string.meal_reminder_channel_description));
            channel.setSound(null, null);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Static, so code with only a Context, such as the reminder receiver, reads the same
     * preferences file that conf() returns.
     */
    public static SharedPreferences getConf(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences conf() {
        return mConf;
    }

    /**
     * Synchronized, so two threads calling at the same moment still create only one DB.
     */
    public synchronized DB db() {
        if (mDb == null) {
            mDb = new DB(this);
        }
        return mDb;
    }

    /**
     * The key the log records are encrypted with, made once per install.
     */
    public synchronized String dbCryptoKey() {
        String key = conf().getString("db_crypto_key", null);
        if (key == null) {
            // 32 random bytes become a 64-character key, two hex digits per byte; a negative byte
            // such as -1 formats as ff, so every byte gives exactly two characters.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format(Locale.US, "%02x", b));
            }
            key = sb.toString();
            // commit() writes synchronously, so the key is persisted before any caller uses it.
            // Together with synchronized, this keeps two first callers from getting different
            // keys.
            conf().edit().putString("db_crypto_key", key).commit();
        }
        return key;
    }

    public String version() {
        return BuildConfig.VERSION_NAME;
    }

    public static String createUuid() {
        return UUID.randomUUID().toString();
    }

    public String serverBaseUrl() {
        // The use_europe_hosting flag is read on every call, so a change made through
        // setUseEuropeHosting shows up in the next call.
        return new ServerSetting(this).serverBaseUrl(useEuropeHosting());
    }

    public boolean useEuropeHosting() {
        return conf().getBoolean("use_europe_hosting", false);
    }

    public void setUseEuropeHosting(boolean useEuropeHosting) {
        conf().edit().putBoolean("use_europe_hosting", useEuropeHosting).apply();
    }

    // Account v2: the device's credentials are made here once and bound to an account by the
    // server when the user creates an account or logs in from this device.

    public synchronized String accountV2DeviceUuid() {
        // Created on the first call and committed. Synchronized, so concurrent first calls return
        // the same value.
        String uuid = conf().getString("account_v2_device_uuid", null);
        if (uuid == null) {
            uuid = createUuid();
            conf().edit().putString("account_v2_device_uuid", uuid).commit();
        }
        return uuid;
    }

    public synchronized String accountV2LongLivedSecret() {
        String secret = conf().getString("account_v2_long_lived_secret", null);
        if (secret == null) {
            // Two random UUIDs joined together, 72 characters in all (36 each, hyphens included).
            secret = createUuid() + createUuid();
            conf().edit().putString("account_v2_long_lived_secret", secret).commit();
        }
        return secret;
    }

    /**
     * 0: no account on this device, 1: account with an unverified e-mail, 2: verified.
     */
    public int accountV2Status() {
        return conf().getInt("account_v2_status", 0);
    }

    public void setAccountV2Status(int status) {
        conf().edit().putInt("account_v2_status", status).apply();
    }

    public String getLogin2FApprovedSecretToken() {
        return conf().getString("login_2f_approved_secret_token", null);
    }

    public void setLogin2FApprovedSecretToken(String token) {
        conf().edit().putString("login_2f_approved_secret_token", token).apply();
    }

    /**
     * The server no longer accepts this device's credentials: the user enters the account's
     * password again.
     */
    public void needsReauth() {
        // Nothing in this class sets reauthOpen; it only stops a second reauth screen from being
        // launched while one is marked open.
        if (reauthOpen) {
            return;
        }
        Intent intent = new Intent(this, AccountV2Reauth.class);
        // NEW_TASK is required to start an activity from the application context. SINGLE_TOP stops
        // a second copy from being stacked when a reauth screen is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public boolean forceSignInAndResync() {
        // True from the third failed decrypt on, until resetFailedDecryptCount removes the
        // counter.
        return conf().getInt("failed_decrypt_count", 0) >= MAX_FAILED_DECRYPTS;
    }

    /**
     * Counts a local record that could not be decrypted.
     */
    public static void noteFailedDecrypt() {
        SharedPreferences conf = sInstance.conf();
        // The count is read and rewritten with apply(); the read sees the in-memory value, so two
        // quick calls store 1 and then 2.
        conf.edit().putInt("failed_decrypt_count", conf.getInt("failed_decrypt_count", 0) + 1).apply();
    }

    public static void resetFailedDecryptCount() {
        // Does nothing when called before onCreate has set sInstance.
        if (sInstance != null) {
            sInstance.conf().edit().remove("failed_decrypt_count").apply();
        }
    }

    // Sync

    public void syncWithServer(SyncWithServer.SyncDelegateActivity delegate) {
        startSync(delegate, false);
    }

    public void syncWithServerBackground() {
        startSync(null, false);
    }

    /**
     * Pulls the account's whole data again (after a login or a restore).
     */
    public void resyncModelWithDelegate(SyncWithServer.SyncDelegateActivity delegate) {
        startSync(delegate, true);
    }

    private void startSync(SyncWithServer.SyncDelegateActivity delegate, boolean fullResync) {
        // Every sync path goes through here. The delegate is null for background syncs, and
        // fullResync is true only from resyncModelWithDelegate.
        new SyncWithServer(this, delegate, fullResync).start();
    }

    public void runSaveToServrerTask() {
        // Sends the unsaved records of these model types; offlineMealLogOneTimeFix also sends
        // MEALS on its own.
        new SaveToServerTask(this).execute(
                BaseModel.ModelType.MEALS,
                BaseModel.ModelType.MEAL_PHOTOS,
                BaseModel.ModelType.ISOLATED_THOUGHTS,
                BaseModel.ModelType.BLOOD_GLUCOSE_LOG,
                BaseModel.ModelType.TRIGGERED_LOG,
                BaseModel.ModelType.USED_SUBSTANCE_LOG,
                BaseModel.ModelType.WATER_LOG,
                BaseModel.ModelType.CRAVINGS_AND_URGES_LOG,
                BaseModel.ModelType.REFUSAL_LOG,
                BaseModel.ModelType.FIVE_MINUTE_LOG,
                BaseModel.ModelType.ANGER_LOG,
                BaseModel.ModelType.DYSFUNCTIONAL_THOUGHT_LOG,
                BaseModel.ModelType.ABSTINENT_OR_NOT_DAY_LOG,
                BaseModel.ModelType.PLACES_TO_AVOID_REGION_EVENT);
    }

    /**
     * Once per install, retries the meals logged while offline.
     */
    public void offlineMealLogOneTimeFix() {
        if (conf().getBoolean("did_offline_meal_log_fix", false)) {
            return;
        }
        // The flag is stored before the task starts, so the retry runs once per install even if
        // the task then fails.
        conf().edit().putBoolean("did_offline_meal_log_fix", true).apply();
        new SaveToServerTask(this).execute(BaseModel.ModelType.MEALS);
    }

    // Network

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a network without the internet capability each
        // count as offline. The check does not ask whether the network has been validated.
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(this);
    }

    /**
     * Unsaved logs are sent again as soon as a network comes up.
     */
    public synchronized void listenForNetworkConnect() {
        // The field check stops a second registration; synchronized makes the check and the
        // assignment a single step.
        if (mNetworkCallback != null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // onAvailable is called on a ConnectivityManager thread, so the save is posted to
                // the main looper.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onNetworkConnected();
                    }
                });
            }
        };
        // Registering also calls onAvailable straight away when a default network already exists,
        // so a save can start at once.
        cm.registerDefaultNetworkCallback(mNetworkCallback);
    }

    public void onNetworkConnected() {
        runSaveToServrerTask();
    }

    /**
     * Everything is saved: no need to wait for a network any more.
     */
    public synchronized void updateNetworkListenState() {
        // With no callback registered there is nothing to undo. The field is nulled after
        // unregistering so listenForNetworkConnect can register again.
        if (mNetworkCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.unregisterNetworkCallback(mNetworkCallback);
        mNetworkCallback = null;
    }

    // Passcode lock

    public String lockPasscode() {
        // Empty when no passcode is set, which hasPasscodeLock reads as no lock.
        return conf().getString("lockscreen_passcode", "");
    }

    public void setLockPasscode(String passcode) {
        conf().edit().putString("lockscreen_passcode", passcode).apply();
    }

    public boolean hasPasscodeLock() {
        // Only a passcode of exactly four characters counts as a lock; a stored three-character
        // value means no lock.
        return lockPasscode().length() == 4;
    }

    public boolean showLockScreen() {
        // Both must hold, so clearing the passcode while locked hides the lock screen without
        // calling unlock().
        return mIsLocked && hasPasscodeLock();
    }

    /**
     * Called by the lock screen once the right passcode (or biometric) was given.
     */
    public void unlock() {
        mIsLocked = false;
    }

    public void setIsAppInForeground(boolean isAppInForeground) {
        mIsAppInForeground = isAppInForeground;
    }

    /**
     * Started when a screen pauses. If no screen resumes within the transition time, the app went
     * to the background: it locks and counts as a new visit.
     */
    public void startActivityTransitionTimer() {
        // Cancels any pending check first, so only the latest pause counts and two pauses in a row
        // never leave two runnables queued.
        stopTimerOnly();
        mActivityTransitionRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper unless a resume cancels it in time. It locks only when a
                // passcode exists, and it clears the rater flag so the next visit is counted
                // again.
                mActivityTransitionRunnable = null;
                wasInBackground = true;
                mIsAppInForeground = false;
                mAppRaterCounted = false;
                if (hasPasscodeLock()) {
                    mIsLocked = true;
                }
            }
        };
        // For example, a pause at 0 ms followed by a resume at 1500 ms cancels this check, while a
        // resume at 2500 ms finds the app already locked.
        mHandler.postDelayed(mActivityTransitionRunnable, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    public void stopActivityTransitionTimer() {
        stopTimerOnly();
        wasInBackground = false;
    }

    /**
     * Shared by start and stop; unlike stopActivityTransitionTimer, it leaves wasInBackground
     * unchanged.
     */
    private void stopTimerOnly() {
        if (mActivityTransitionRunnable != null) {
            mHandler.removeCallbacks(mActivityTransitionRunnable);
            mActivityTransitionRunnable = null;
        }
    }

    public boolean justLaunched() {
        return mJustLaunched;
    }

    public void setNotJustLaunched() {
        mJustLaunched = false;
    }

    /**
     * Counts one use per visit for the rating prompt (the "apprater" preferences).
     */
    public void incrementAppRater(android.app.Activity activity) {
        // Counts per visit, not per call: the first call wins until the transition timer clears
        // mAppRaterCounted.
        if (mAppRaterCounted) {
            return;
        }
        mAppRaterCounted = true;
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        // Once the user has opted out nothing is counted, but the visit is still marked as
        // handled.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // For example, a stored count of 2 becomes 3, which showSmileyRatingCard then accepts.
        editor.putLong("launch_count", prefs.getLong("launch_count", 0) + 1);
        // Written only on the first counted use; 0 means it was never set.
        if (prefs.getLong("date_firstlaunch", 0) == 0) {
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
        }
        editor.apply();
    }

    // Settings kept in conf

    public boolean isTinyScreen() {
        // The smallest width ignores rotation, so the answer is the same in portrait and
        // landscape.
        return getResources().getConfiguration().smallestScreenWidthDp < 340;
    }

    public static boolean useMetricUnits() {
        String country = Locale.getDefault().getCountry();
        // Only these three country codes give non-metric units; any other code, including an
        // unknown one, gives metric.
        return !(country.equals("US") || country.equals("LR") || country.equals("MM"));
    }

    public static boolean isAutoAnnotatePhotosEnabled() {
        // False before onCreate has set sInstance, and while the server has never sent the flag
        // (storeNotifications writes it).
        return sInstance != null && sInstance.conf().getBoolean("auto_annotate_photos_enabled", false);
    }

    public boolean isERCResidential() {
        return conf().getBoolean("configure_for_erc_residential", false);
    }

    public boolean useEpcot7() {
        return conf().getBoolean("use_epcot_7", false);
    }

    public int daysBetweenEPCOTs() {
        return useEpcot7() ? 7 : 28;
    }

    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }

    public boolean australianUser() {
        // Either test is enough, so a device whose locale names another country but whose time
        // zone is an Australia/ zone still matches.
        return Locale.getDefault().getCountry().equals("AU") || TimeZone.getDefault().getID().startsWith("Australia/");
    }

    public boolean excludedFromReview7() {
        return conf().getBoolean("review7_excluded", false);
    }

    /**
     * The review check is asked of the server at most once a day.
     */
    public boolean shouldCheckShowReview7() {
        if (!FlavorConfig.getInstance().enableReview7() || excludedFromReview7()) {
            return false;
        }
        long now = System.currentTimeMillis();
        // 24L makes the product a long of 86,400,000 ms. The first call ever sees a stored 0 and
        // passes.
        if (now - conf().getLong("review7_last_should_show_check", 0) < 24L * 3600 * 1000) {
            return false;
        }
        // The time is stored only when true is returned, so a full day must pass after the last
        // check that was let through.
        conf().edit().putLong("review7_last_should_show_check", now).apply();
        return true;
    }

    public boolean isPairUpEnabled() {
        return conf().getBoolean("pair_up_enabled", false);
    }

    public void setPairUpEnabled(boolean enabled) {
        conf().edit().putBoolean("pair_up_enabled", enabled).apply();
    }

    public boolean isPhotosOfFoodDisabled() {
        return conf().getBoolean("photos_of_food_disabled", false);
    }

    public void setPhotosOfFoodDisabled(boolean disabled) {
        conf().edit().putBoolean("photos_of_food_disabled", disabled).apply();
    }

    public void increaseLogCount() {
        // The count and the string flag are written in one apply().
        conf().edit()
                .putInt("lodged_form_count", conf().getInt("lodged_form_count", 0) + 1)
                .putString("has_lodged_a_form", "yes")
                .apply();
    }

    public boolean hasCompletedModule(int week, int exercise) {
        return conf().getBoolean(moduleKey(week, exercise), false);
    }

    public void setModuleCompleted(int week, int exercise) {
        conf().edit().putBoolean(moduleKey(week, exercise), true).apply();
    }

    private String moduleKey(int week, int exercise) {
        // For example, week 2 and exercise 3 give module_completed_week_2_exercise_3; Locale.US
        // keeps the digits ASCII in every locale.
        return String.format(Locale.US, "module_completed_week_%d_exercise_%d", week, exercise);
    }

    /**
     * A module's picture is the star of its exercise number (star_1 ... star_5), the app icon if
     * there is none.
     */
    public int moduleImage(int week, int exercise) {
        // getIdentifier returns 0 when there is no star drawable for that number, such as exercise
        // 6; the week does not affect the result.
        int id = getResources().getIdentifier("drawable/star_" + exercise, null, getPackageName());
        return id != 0 ? id : R.drawable.icon;
    }

    /**
     * The module's picture as a black shape, for modules not done yet.
     */
    public Bitmap moduleImageSilhouette(int week, int exercise) {
        Bitmap source = BitmapFactory.decodeResource(getResources(), moduleImage(week, exercise));
        // decodeResource can return null. A blank 1x1 bitmap keeps the rest working and gives a
        // 1x1 transparent silhouette.
        if (source == null) {
            source = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Bitmap silhouette = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // The matrix zeroes red, green and blue and keeps alpha, so every pixel turns black at its
        // original opacity.
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0})));
        new Canvas(silhouette).drawBitmap(source, 0, 0, paint);
        return silhouette;
    }

    // Data held for the screens of one flow

    public CopingTacticData getCurrentCopingTacticData() {
        return mCurrentCopingTacticData;
    }

    public void setCurrentCopingTacticData(CopingTacticData copingTacticData) {
        mCurrentCopingTacticData = copingTacticData;
    }

    public void saveCurrentCopingTacticsToServer() {
        if (mCurrentCopingTacticData == null) {
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode request = mapper.createObjectNode();
        // Only selfHelpCopingTactics is sent, and the reply is dropped by devNullDelegate.
        request.put("self_help_coping_tactics", mapper.valueToTree(mCurrentCopingTacticData.selfHelpCopingTactics));
        new SAHTTPRequest<>("save_coping_tactics", request, devNullDelegate, 0, EmptyResponse.class, this);
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one holder.
     */
    public synchronized MealPlanDataHolder mealPlanDataHolder() {
        if (mMealPlanDataHolder == null) {
            mMealPlanDataHolder = new MealPlanDataHolder(this);
        }
        return mMealPlanDataHolder;
    }

    public DailyHygieneData getDailyHygieneData() {
        String json = conf().getString("daily_hygiene_data_json", null);
        // Null when the server has never sent daily_hygiene_data.
        return json == null ? null : DailyHygieneData.fromJSON(json);
    }

    // Clinician notifications

    /**
     * Asks the server for the clinician notifications and the account flags that come with them,
     * keeps them (as the server's JSON) and tells the open screens.
     */
    public void fetchClinicianNotifications() {
        new SAHTTPRequest<>("notifications", null, new SAHTTPDelegate<ObjectNode>() {
            @Override
            public void requestSuccess(ObjectNode response, int tag) {
                try {
                    storeNotifications(response);
                } catch (IOException e) {
                    // Any IOException in storeNotifications aborts it before apply(), so nothing
                    // from this reply is stored and no broadcast is sent. Server failures are
                    // ignored as well.
                    LogWrapper.e("Application", "Cannot read the notifications: " + e);
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
            }
        }, 0, ObjectNode.class, this);
    }

    private void storeNotifications(ObjectNode node) throws IOException {
        // Mapped first, so a reply that fails to map throws before any edit is made. The raw node
        // is still used for the notifications array and for the flags read further down.
        NotificationsResponse response = SAMapper.objectMapperInstance().readValue(node, NotificationsResponse.class);
        SharedPreferences.Editor editor = conf().edit();
        JsonNode notifications = node.get("notifications");
        // A reply without a notifications field stores an empty array, which clears the ones kept
        // before.
        editor.putString("clinician_notifications_json", notifications != null ? notifications.toString() : "[]");
        // The section changes not yet acknowledged, carried across fetches so that a section
        // already applied is not applied again.
        ObjectNode changes = (ObjectNode) SAMapper.objectMapperInstance().readTree(
                conf().getString("log_section_changes_since_ack", "{}"));
        // path() gives a missing node when the field is absent, so the loop runs zero times
        // instead of failing.
        for (JsonNode notification : node.path("notifications")) {
            if ("log_section_config_changed".equals(notification.path("type").getTextValue())) {
                applyLogSectionChanges(editor, changes, notification);
            }
        }
        // Each field is written only when the server sent it; a missing one leaves the stored
        // value as it was.
        if (response.configureForERCResidential != null) {
            editor.putBoolean("configure_for_erc_residential", response.configureForERCResidential);
        }
        // Only ever set to true here; a false from the server does not clear it.
        if (Boolean.TRUE.equals(response.needsFullResync)) {
            editor.putBoolean("needs_full_resync", true);
        }
        if (response.enableMedicationLogInPopupMenu != null) {
            editor.putBoolean("enable_medication_log_in_popup_menu", response.enableMedicationLogInPopupMenu);
        }
        if (response.linkedWithAlsana != null) {
            editor.putBoolean("linked_with_alsana", response.linkedWithAlsana);
        }
        if (response.hasSignedPatientNotifications != null) {
            editor.putBoolean("has_signed_patient_notifications", response.hasSignedPatientNotifications);
        }
        if (response.accountV2Status != null) {
            editor.putInt("account_v2_status", response.accountV2Status);
        }
        if (node.get("daily_hygiene_data") != null) {
            editor.putString("daily_hygiene_data_json", node.get("daily_hygiene_data").toString());
        }
        for (String flag : new String[] {"can_send_team_messages", "auto_annotate_photos_enabled",
                "show_schoen_klinik_post_discharge_advert_in_more_menu"}) {
            if (node.get(flag) != null) {
                // asBoolean also converts text and numbers, so the flag need not arrive as a JSON
                // boolean.
                editor.putBoolean(flag, node.get(flag).asBoolean());
            }
        }
        if (node.get("schoen_klinik_emr_number") != null) {
            editor.putString("schoen_klinik_emr_number", node.get("schoen_klinik_emr_number").getTextValue());
        }
        // A single apply() for all writes, then the broadcast. apply() updates the in-memory
        // preferences at once, so receivers already see the new values.
        editor.apply();
        notifyNotificationsChanged();
    }

    /**
     * A clinician's change to the log form: its sections are turned on or off once and kept, with
     * those not yet acknowledged, for LogConfigurationChanged; the clinician's own feelings and questions
     * are kept read-only, turned on or off by their rows in the log settings.
     */
    private void applyLogSectionChanges(SharedPreferences.Editor editor, ObjectNode changes, JsonNode notification)
            throws IOException {
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        // getFields walks the config object's name/value pairs; a missing config gives no entries.
        Iterator<Map.Entry<String, JsonNode>> config = notification.path("config").getFields();
        while (config.hasNext()) {
            Map.Entry<String, JsonNode> section = config.next();
            // For example, if changes holds binged=true, a config of binged true is skipped, while
            // binged false is applied and recorded. A notification seen again therefore does not
            // overwrite a setting the user has changed since.
            if (changes.has(section.getKey()) && changes.get(section.getKey()).asBoolean() == section.getValue().asBoolean()) {
                continue; // applied at an earlier fetch, not yet acknowledged
            }
            changes.put(section.getKey(), section.getValue().asBoolean());
            // Same key form as the defaults; for example, binged gives
            // full_form_enable_bingedSection.
            editor.putBoolean("full_form_enable_" + section.getKey() + "Section", section.getValue().asBoolean());
        }
        editor.putString("log_section_changes_since_ack", changes.toString());
        for (JsonNode feeling : notification.path("custom_feeling_definitions")) {
            ((ObjectNode) feeling).put("read_only", true);
            new CustomFeelingManager(conf()).addCustomFeeling(mapper.readValue(feeling, CustomFeelingDefinition.class));
        }
        for (JsonNode question : notification.path("custom_questions")) {
            ((ObjectNode) question).put("read_only", true);
            new CustomQuestionManager(conf()).saveCustomQuestion(null,
                    mapper.readValue(question, new TypeReference<LinkedHashMap<String, Object>>() {}));
        }
    }

    private ArrayNode storedNotifications() {
        try {
            // Falls back to an empty array when the stored text is not an array or cannot be
            // parsed, so callers can always iterate the result.
            JsonNode node = SAMapper.objectMapperInstance().readTree(conf().getString("clinician_notifications_json", "[]"));
            if (node instanceof ArrayNode) {
                return (ArrayNode) node;
            }
        } catch (IOException e) {
            LogWrapper.e("Application", "Cannot read the kept notifications: " + e);
        }
        return SAMapper.objectMapperInstance().createArrayNode();
    }

    public ArrayList<Notification> clinicianNotifications() {
        ArrayList<Notification> notifications = new SAMapper<ArrayList<Notification>>().fromJSON(
                storedNotifications().toString(), new TypeReference<ArrayList<Notification>>() {});
        // Never returns null; a list that fails to map comes back empty.
        return notifications != null ? notifications : new ArrayList<Notification>();
    }

    private void notifyNotificationsChanged() {
        Intent intent = new Intent(ACTION_NOTIFICATIONS_CHANGED);
        // setPackage keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("clinicianNotificationsChanged", true);
        sendBroadcast(intent);
    }

    public void notificationAckedType(String type) {
        ackNotifications(type, null, null, null);
    }

    public void notificationAckedPhysicianId(String type, Integer physicianId) {
        ackNotifications(type, physicianId, null, null);
    }

    public void notificationAckedRef(String type, Integer ref) {
        ackNotifications(type, null, ref, null);
    }

    public void notificationAckByPhysicianName(String type, String physicianName) {
        ackNotifications(type, null, null, physicianName);
    }

    /**
     * Drops the kept notifications of the type (and, when given, of the physician or ref) and
     * tells the server they were seen.
     */
    private void ackNotifications(String type, Integer physicianId, Integer ref, String physicianName) {
        ArrayNode notifications = storedNotifications();
        Iterator<JsonNode> it = notifications.getElements();
        while (it.hasNext()) {
            JsonNode n = it.next();
            // physician_id and ref are compared as text, so physicianId 12 matches a stored 12
            // whether it is a number or the string "12". A null filter matches every notification
            // of the type.
            if (type.equals(n.path("type").getTextValue())
                    && (physicianId == null || physicianId.toString().equals(n.path("physician_id").asText()))
                    && (ref == null || ref.toString().equals(n.path("ref").asText()))
                    && (physicianName == null || physicianName.equals(n.path("physician_name").getTextValue()))) {
                it.remove();
            }
        }
        // The local list is rewritten before the server is told, so the screens update even if the
        // request fails.
        conf().edit().putString("clinician_notifications_json", notifications.toString()).apply();

        ObjectNode request = new ObjectMapper().createObjectNode();
        request.put("type", type);
        if (physicianId != null) request.put("physician_id", physicianId);
        if (ref != null) request.put("ref", ref);
        if (physicianName != null) request.put("physician_name", physicianName);
        new SAHTTPRequest<>("ack_notification", request, devNullDelegate, 0, EmptyResponse.class, this);
        notifyNotificationsChanged();
    }

    // Log questions

    /**
     * On the first launch, turns on the default log sections, then lets the flavor change them.
     */
    private void setLogQuestionDefaults() {
        // Runs once per install; the flag is saved together with the defaults in one apply().
        if (conf().getBoolean("did_set_log_question_defaults", false)) {
            return;
        }
        SharedPreferences.Editor editor = conf().edit();
        for (String section : DEFAULT_LOG_SECTIONS) {
            editor.putBoolean("full_form_enable_" + section + "Section", true);
        }
        // The flavor's writes come after the defaults, so a section it turns off stays off.
        FlavorConfig.getInstance().getLogQuestionConfigurator().overrideDefaults(editor);
        editor.putBoolean("did_set_log_question_defaults", true);
        editor.apply();
    }

    // Meal reminders

    /**
     * Schedules a daily alarm at the reminder time of every meal whose reminder is on, and
     * cancels the others.
     */
    public void resetAlarms() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        ReminderTimes reminderTimes = new ReminderTimes(this);
        for (int i = 0; i < MealNames.NUM_MEAL_NAMES; i++) {
            Intent intent = new Intent(this, MealReminderReceiver.class);
            intent.setAction(ACTION_MEAL_REMINDER);
            intent.putExtra("mealIndex", i);
            // Request code i, with the fixed action and receiver class, gives one PendingIntent
            // per meal; FLAG_UPDATE_CURRENT refreshes its extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Each meal's alarm is cancelled first, so a meal whose reminder is off or has no time
            // stays cancelled.
            alarmManager.cancel(pendingIntent);
            String time = reminderTimes.getTime(i, null);
            if (!reminderTimes.isReminderEnabled(i) || time == null) {
                continue;
            }
            // Times are hour:minute text; for example, "7:30" gives 07:30:00.000 today.
            String[] hourMinute = time.split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0].trim()));
            calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1].trim()));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // A time already past today, or exactly now, moves to tomorrow: at 09:00, a 07:30
            // reminder first fires at 07:30 the next day.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Inexact repeating, so the system may shift each daily delivery to batch it with
            // other alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * Shows a meal's reminder when its alarm goes off: the discreet text when discreet reminders
     * are on, the meal's reminder text otherwise, and plays the sound picked in the settings.
     * Tapping it opens the app.
     */
    public static class MealReminderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to meal 0 when the extra is missing.
            int mealIndex = intent.getIntExtra("mealIndex", 0);
            Reminders reminders = new Reminders(context);
            String text;
            if (reminders.isDiscreetRemindersEnabled()) {
                text = reminders.discreetReminderText(mealIndex);
            } else {
                // Even indices get the meal hint and odd indices the snack hint; for example,
                // index 1 gets reminderSnackHint(1).
                text = mealIndex % 2 == 0 ? reminders.reminderHint(mealIndex) : reminders.reminderSnackHint(mealIndex);
            }
            Intent open = new Intent(context, EntryActivity.class);
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code mealIndex keeps a separate content intent for each meal.
            PendingIntent contentIntent = PendingIntent.getActivity(context, mealIndex, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // From API 26 the notification must name a channel; this is the quiet meal_reminder
            // channel made in onCreate.
            android.app.Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new android.app.Notification.Builder(context, "meal_reminder")
                    : new android.app.Notification.Builder(context);
            builder.setContentTitle(text)
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The ID 100 + mealIndex gives one notification per meal, so a new reminder for the
            // same meal replaces the old one.
            manager.notify(100 + mealIndex, builder.build());
            // -1 when no sound has been picked; any index outside SOUNDS plays nothing.
            int soundId = getConf(context).getInt("notification_sound_id", -1);
            MediaPlayer player = soundId >= 0 && soundId < SettingsReminderSounds.SOUNDS.length
                    ? MediaPlayer.create(context, SettingsReminderSounds.SOUNDS[soundId]) : null;
            if (player != null) {
                // Released when playback ends so players do not pile up; MediaPlayer.create
                // returns null when the sound cannot be loaded, which the check above covers.
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        }
    }
}
