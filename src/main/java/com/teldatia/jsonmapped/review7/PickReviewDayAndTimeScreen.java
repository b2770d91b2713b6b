/*
 * Holds an intro text and two option lists, days as OptionWithIntId and times of day as Option,
 * both filled by Jackson from snake_case keys. The Parcelable pair writes and reads id, intro, day
 * list and time list in that order. Each list is rebuilt through the CREATOR of its own element
 * type.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class PickReviewDayAndTimeScreen extends Review7Screen implements Parcelable
{
    public
    @JsonProperty("intro_text")
    String                  introText;

    /**
     * Each day entry has an int id; OptionWithIntId parcels it as six values.
     */
    public
    @JsonProperty("day_options")
    ArrayList<OptionWithIntId> dayOptions;

    public
    @JsonProperty("time_of_day_options")
    ArrayList<Option>          timeOfDayOptions;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.PICK_REVIEW_DAY_AND_TIME;
    }


    /**
     * The day list must come before the time list, because the reader uses a different creator for
     * each and swapping them would decode the wrong element type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.introText);
        dest.writeTypedList(dayOptions);
        dest.writeTypedList(timeOfDayOptions);
    }

    public PickReviewDayAndTimeScreen()
    {
    }

    protected PickReviewDayAndTimeScreen(Parcel in)
    {
        this.id = in.readString();
        this.introText = in.readString();
        this.dayOptions = in.createTypedArrayList(OptionWithIntId.CREATOR);
        // Option.CREATOR decides how each time-of-day element is read.
        this.timeOfDayOptions = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<PickReviewDayAndTimeScreen> CREATOR = new Parcelable.Creator<PickReviewDayAndTimeScreen>()
    {
        @Override
        public PickReviewDayAndTimeScreen createFromParcel(Parcel source)
        {
            return new PickReviewDayAndTimeScreen(source);
        }

        @Override
        public PickReviewDayAndTimeScreen[] newArray(int size)
        {
            return new PickReviewDayAndTimeScreen[size];
        }
    };
}
