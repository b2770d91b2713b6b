/*
 * Holds a list of SlideshowEntry items plus two timing values, seconds between slides as an int
 * and a fade duration as a float, bound from JSON. The Parcelable pair moves id, entries, interval
 * and fade in that order. The entries are rebuilt through SlideshowEntry.CREATOR.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ReasonsToRecoverReminderScreen extends Review7Screen implements Parcelable
{
    public
    @JsonProperty("slideshow_entries")
    ArrayList<SlideshowEntry> slideshowEntries;

    /**
     * Whole seconds; 0 if the key is absent.
     */
    public
    @JsonProperty("seconds_between_slides")
    int secondsBetweenSlides;

    /**
     * A float, so fractional values such as 0.5 survive both the JSON binding and the Parcel round
     * trip.
     */
    public
    @JsonProperty("fade_duration_seconds")
    float fadeDurationSeconds;


    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.REASONS_TO_RECOVER_REMINDER;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeTypedList(slideshowEntries);
        dest.writeInt(this.secondsBetweenSlides);
        // writeFloat pairs with readFloat in the constructor; using a different width on either
        // side would misread the value.
        dest.writeFloat(this.fadeDurationSeconds);
    }

    public ReasonsToRecoverReminderScreen()
    {
    }

    protected ReasonsToRecoverReminderScreen(Parcel in)
    {
        this.id = in.readString();
        this.slideshowEntries = in.createTypedArrayList(SlideshowEntry.CREATOR);
        this.secondsBetweenSlides = in.readInt();
        this.fadeDurationSeconds = in.readFloat();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ReasonsToRecoverReminderScreen> CREATOR = new Parcelable.Creator<ReasonsToRecoverReminderScreen>()
    {
        @Override
        public ReasonsToRecoverReminderScreen createFromParcel(Parcel source)
        {
            return new ReasonsToRecoverReminderScreen(source);
        }

        @Override
        public ReasonsToRecoverReminderScreen[] newArray(int size)
        {
            return new ReasonsToRecoverReminderScreen[size];
        }
    };
}
