/*
 * Holds one scheduled time of a meeting, mapped from JSON by Jackson and made Parcelable so it can
 * travel inside a Meeting's typed list. writeToParcel and the Parcel constructor share one field
 * order, and each boxed Integer is preceded by a presence byte.
 */
package com.teldatia.jsonmapped.meetingFinder;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ScheduledTime implements Parcelable {


    @JsonProperty("time_HHmm")
    public String  timeHHmm;

    /**
     * Integer rather than int so a missing key stays null instead of becoming 0.
     */
    @JsonProperty("recurring_day_of_week")
    public Integer  recurringDayOfWeek;
    @JsonProperty("fixed_date")
    public String  fixedDate;

    @JsonProperty("duration_minutes")
    public Integer durationMinutes;

    @JsonProperty("meeting_time_notes")
    public String  meetingTimeNotes;


    public ScheduledTime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeHHmm);
        // Presence byte 0 means null with no int after it; 1 means the int follows, so a day value
        // of 3 is written as the byte 1 and then the int 3.
        if (this.recurringDayOfWeek == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recurringDayOfWeek);
        }
        dest.writeString(this.fixedDate);
        if (this.durationMinutes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.durationMinutes);
        }
        dest.writeString(this.meetingTimeNotes);
    }

    /**
     * Reads in writeToParcel's order, taking an int only after a nonzero presence byte.
     */
    protected ScheduledTime(Parcel in) {
        this.timeHHmm = in.readString();
        if (in.readByte() == 0) {
            recurringDayOfWeek = null;
        } else {
            recurringDayOfWeek = in.readInt();
        }
        this.fixedDate = in.readString();
        if (in.readByte() == 0) {
            durationMinutes = null;
        } else {
            durationMinutes = in.readInt();
        }
        this.meetingTimeNotes = in.readString();
    }

    public static final Creator<ScheduledTime> CREATOR = new Creator<ScheduledTime>() {
        @Override
        public ScheduledTime createFromParcel(Parcel source) {
            return new ScheduledTime(source);
        }

        @Override
        public ScheduledTime[] newArray(int size) {
            return new ScheduledTime[size];
        }
    };
}
