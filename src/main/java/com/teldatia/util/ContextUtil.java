/*
 * Finds a Context of a requested class by walking down the ContextWrapper chain, with typed
 * shortcuts for common activity and service types. It also resolves the app's Application
 * subclass. Each lookup returns null when nothing in the chain matches.
 */
package com.teldatia.util;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.teldatia.Application;
import com.teldatia.RRBaseActivity;
import com.teldatia.RRNoDrawActivity;

public class ContextUtil {
    public static FragmentActivity findFragmentActivity(Context context) {
        return findContextWithClass(context, FragmentActivity.class);
    }

    public static AppCompatActivity findAppCompatActivity(Context context) {
        return findContextWithClass(context, AppCompatActivity.class);
    }

    public static Activity findActivity(Context context) {
        return findContextWithClass(context, Activity.class);
    }

    public static RRBaseActivity findRRBaseActivity(Context context) {
        return findContextWithClass(context, RRBaseActivity.class);
    }

    public static RRNoDrawActivity findRRNoDrawActivity(Context context) {
        return findContextWithClass(context, RRNoDrawActivity.class);
    }

    public static IntentService findIntentService(Context context) {
        return findContextWithClass(context, IntentService.class);
    }

    // Unwraps ContextWrappers until a context of the requested class is found
    private static <CC extends Context> CC findContextWithClass(Context context, Class<CC> contextClass) {
        // A null context, or the end of the chain, yields null. The unchecked cast below relies on
        // the isInstance check. For example, a ContextThemeWrapper around an activity is unwrapped
        // through getBaseContext until the activity itself matches.
        if (context == null) {
            return null;
        }

        if (contextClass.isInstance(context)) {
            return (CC) context;
        }

        // A context that is neither the requested class nor a ContextWrapper ends the search.
        if (context instanceof ContextWrapper) {
            return findContextWithClass(((ContextWrapper) context).getBaseContext(), contextClass);
        }

        return null;
    }

    /**
     * Tries the context itself, then its application context, then an enclosing activity, then an
     * enclosing IntentService. It returns null if none of these matches. A null context throws
     * NullPointerException at the getApplicationContext call.
     */
    public static Application getApp(Context context) {
        Application result = null;
        if (context instanceof Application) {
            result = (Application) context;
        } else if (context.getApplicationContext() instanceof Application) {
            result = (Application) context.getApplicationContext();
        } else {
            Activity activity = findActivity(context);
            if (activity != null) {
                // The cast throws ClassCastException if the activity's application is not this
                // Application type.
                result = (Application) activity.getApplication();
            } else {
                IntentService intentService = findIntentService(context);
                if (intentService != null) {
                    result = (Application) intentService.getApplicationContext();
                }
            }
        }
        return result;
    }
}
