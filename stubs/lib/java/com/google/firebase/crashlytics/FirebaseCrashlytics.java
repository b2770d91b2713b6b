package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * STAND-IN for Firebase Crashlytics, a crash-reporting service that needs Google's servers and the
 * app's Google services configuration, neither of which can be had here. It keeps the breadcrumb
 * log the app writes (to logcat), which is all the app asks of it.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
