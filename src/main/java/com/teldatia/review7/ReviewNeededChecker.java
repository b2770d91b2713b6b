/*
 * Asks the server whether a review should be shown, but only when the application says a check is
 * due. A positive answer marks the user enrolled and opens the now-or-later screen with the
 * response as an extra. A negative answer that flags screening at risk clears the enrolled and
 * control flags; other negatives and failures change nothing except a log line on failure.
 */
package com.teldatia.review7;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.jsonmapped.review7.ShouldShowReview;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.LogWrapper;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class ReviewNeededChecker {

    private static final String TAG = ReviewNeededChecker.class.getSimpleName();

    private Application mApplication;
    private Activity mActivity;

    private static final String ENDPOINT = "review7/should_show";

    public ReviewNeededChecker(Application application, Activity activity) {
        mApplication = application;
        mActivity = activity;
    }

    /**
     * Handles the check's reply on behalf of the activity given at construction, which is used to
     * start the next screen.
     */
    private SAHTTPDelegate<ShouldShowReview> shouldShowReviewHandler = new SAHTTPDelegate<ShouldShowReview>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType failureType, String s, int i, HashMap<String, Object> stringObjectHashMap) {
            LogWrapper.w(TAG, "7-Day Review needed check failed");
        }

        @Override
        public void requestSuccess(ShouldShowReview shouldShowReview, int i) {

            if (!shouldShowReview.show) {

                // Only a negative answer with screenedAtRisk removes the flags; a plain negative
                // leaves them as they were.
                if (shouldShowReview.screenedAtRisk) {
                    // remove the enrolled and control flags
                    SharedPreferences.Editor edit = mApplication.conf().edit();
                    edit.remove("review7_enrolled");
                    edit.remove("review7_is_control");
                    edit.apply();
                }

                return;
            }

            SharedPreferences.Editor edit = mApplication.conf().edit();
            edit.putBoolean("review7_enrolled", true);
            edit.apply();

            Intent intent = new Intent(mActivity, PreReview7NowOrLaterActivity.class);
            // The whole response is passed on under show_show_data for the next screen to read.
            intent.putExtra("show_show_data", shouldShowReview);
            mActivity.startActivity(intent);
        }
    };

    public void fetchShouldShowReview() {

        // Returns without a request when the application reports no check is due.
        if (!mApplication.shouldCheckShowReview7()) {
            return;
        }

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode json = mapper.createObjectNode();

        // Sends an empty JSON object; the reply goes to shouldShowReviewHandler.
        new SAHTTPRequest<ShouldShowReview>(ENDPOINT, json, shouldShowReviewHandler, 0, ShouldShowReview.class, mApplication);
    }

}
