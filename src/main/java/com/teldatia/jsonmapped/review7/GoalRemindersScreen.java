/*
 * Supplies two lists of Option choices for a goal reminders screen, one for time of day and one
 * for frequency, mapped from JSON and parcelled after the inherited id.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoalRemindersScreen extends Review7Screen implements Parcelable {

    @JsonProperty(value = "time_of_day_options")
    public ArrayList<Option> timeOfDayOptions;
    @JsonProperty(value = "frequency_options")
    public ArrayList<Option> frequencyOptions;

    @Override
    public Review7Screen.ScreenType getScreenType() {
        return ScreenType.GOAL_REMINDERS;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Parcelable.Creator<GoalRemindersScreen> CREATOR
            = new Parcelable.Creator<GoalRemindersScreen>() {
        public GoalRemindersScreen createFromParcel(Parcel in) {
            return new GoalRemindersScreen(in);
        }

        public GoalRemindersScreen[] newArray(int size) {
            return new GoalRemindersScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Both lists have the same element type, so the parcel would accept them in swapped order
        // without error; the constructor reads timeOfDayOptions first so each list keeps its own
        // choices.
        dest.writeTypedList(timeOfDayOptions);
        dest.writeTypedList(frequencyOptions);
    }

    public GoalRemindersScreen() {
    }

    protected GoalRemindersScreen(Parcel in) {
        id = in.readString();
        // Both lists are built with Option.CREATOR, in the order writeToParcel wrote them.
        timeOfDayOptions = in.createTypedArrayList(Option.CREATOR);
        frequencyOptions = in.createTypedArrayList(Option.CREATOR);
    }

}
