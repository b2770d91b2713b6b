/*
 * Holds the progress Option choices and the GoalOption entries read from the goals_last_7_days key
 * for a goals review screen, mapped from JSON and parcelled after the inherited id.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoalsReviewScreen extends Review7Screen implements Parcelable {

    @JsonProperty(value = "progress_options")
    public ArrayList<Option> progressOptions;
    @JsonProperty(value = "goals_last_7_days")
    public ArrayList<GoalOption> mGoalsLast7Days;

    @Override
    public Review7Screen.ScreenType getScreenType() {
        return ScreenType.GOALS_REVIEW;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Parcelable.Creator<GoalsReviewScreen> CREATOR
            = new Parcelable.Creator<GoalsReviewScreen>() {
        public GoalsReviewScreen createFromParcel(Parcel in) {
            return new GoalsReviewScreen(in);
        }

        public GoalsReviewScreen[] newArray(int size) {
            return new GoalsReviewScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(progressOptions);
        // Written after the progress options; each GoalOption writes its own five values, so
        // changing GoalOption's layout also changes this parcel.
        dest.writeTypedList(mGoalsLast7Days);
    }

    public GoalsReviewScreen() {
    }

    protected GoalsReviewScreen(Parcel in) {
        id = in.readString();
        progressOptions = in.createTypedArrayList(Option.CREATOR);
        // Read in the same order as written, each list with its own element CREATOR.
        mGoalsLast7Days = in.createTypedArrayList(GoalOption.CREATOR);
    }

}
