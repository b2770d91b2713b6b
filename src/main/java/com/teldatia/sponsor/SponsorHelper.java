/*
 * Exposes whether the user is linked with a sponsor as a LiveData. isLinkedWithSponsor first
 * publishes the value cached in the app's SharedPreferences, then starts a network request. When
 * that request succeeds, the cache and the LiveData are both updated.
 */
package com.teldatia.sponsor;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldatia.Application;
import com.teldatia.jsonmapped.sponsor.LinkedWithSponsorResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;

import java.util.HashMap;

public class SponsorHelper {

    private static final String IS_LINKED_WITH_SPONSOR_KEY = "is_linked_to_a_sponsor";

    /**
     * Created once per helper, so every call to isLinkedWithSponsor returns the same instance and
     * its observers keep receiving later updates.
     */
    private MutableLiveData<Boolean> mIsLinkedWithSponsor;

    private Context mContext;
    private Application mApp;
    private SharedPreferences mConf;

    public SponsorHelper(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
        mIsLinkedWithSponsor = new MutableLiveData<>();
    }

    /**
     * On success the flag is persisted before it is published, so a later cached read agrees with
     * what observers last saw. Failures are ignored, which leaves the cached value in place.
     */
    private void fetchIsLinkedWithSponsor() {

        new SAHTTPRequest<LinkedWithSponsorResponse>("recovery_path/is_linked_with_sponsor",
                null,
                new SAHTTPDelegate<LinkedWithSponsorResponse>() {
                    public void requestSuccess(LinkedWithSponsorResponse response, int statusCode) {
                        getConf().edit().putBoolean(IS_LINKED_WITH_SPONSOR_KEY, response.isLinkedWithSponsor).apply();
                        mIsLinkedWithSponsor.setValue(response.isLinkedWithSponsor);
                    }
                    public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage,
                                              int statusCode, HashMap<String, Object> extras) { }
                },
                0,
                LinkedWithSponsorResponse.class,
                getApp());
    }

    /**
     * Resolved lazily from the stored context on first use, then reused.
     */
    private Application getApp() {
        if (mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    private SharedPreferences getConf() {
        return mConf;
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Publishes the cached flag immediately (false if never stored), then starts a fresh request
     * on every call.
     */
    public LiveData<Boolean> isLinkedWithSponsor() {
        SharedPreferences conf = getConf();
        boolean isLinked = conf.getBoolean(IS_LINKED_WITH_SPONSOR_KEY, false);
        mIsLinkedWithSponsor.setValue(isLinked);
        fetchIsLinkedWithSponsor();
        return mIsLinkedWithSponsor;
    }
}
