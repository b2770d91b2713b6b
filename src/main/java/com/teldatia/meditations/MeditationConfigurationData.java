/*
 * Carries the settings chosen on the configure screen between screens as a Parcelable. Fields are
 * written and read in one fixed order, so a new field must go into writeToParcel and the Parcel
 * constructor at the same position.
 */
package com.teldatia.meditations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeditationConfigurationData implements Parcelable{

    public boolean isOnASchedule;
    public List<Boolean> scheduledDays;
    public String timeOfDay;
    public String overlayMessage;
    public Integer duration;
    public boolean shouldOverlayBreathingExercise;

    public MeditationConfigurationData() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as single bytes, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.isOnASchedule ? 1 : 0));
        dest.writeList(this.scheduledDays);
        dest.writeString(this.timeOfDay);
        dest.writeString(this.overlayMessage);
        // A marker byte lets the duration be null: 0 means null, and 1 is followed by the int,
        // e.g. a 5-minute timer writes 1 and then 5.
        if (this.duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.duration);
        }
        dest.writeByte((byte) (this.shouldOverlayBreathingExercise ? 1 : 0));
    }

    protected MeditationConfigurationData(Parcel in) {
        this.isOnASchedule = in.readByte() != 0;
        this.scheduledDays = in.readArrayList(Boolean.class.getClassLoader());
        this.timeOfDay = in.readString();
        this.overlayMessage = in.readString();
        // Reads the marker first, and reads the int only after a nonzero marker, matching the
        // write order above.
        if (in.readByte() == 0) {
            this.duration = null;
        } else {
            this.duration = in.readInt();
        }
        this.shouldOverlayBreathingExercise = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MeditationConfigurationData> CREATOR =
            new Parcelable.Creator<MeditationConfigurationData>() {
        @Override
        public MeditationConfigurationData createFromParcel(Parcel source) {
            return new MeditationConfigurationData(source);
        }

        @Override
        public MeditationConfigurationData[] newArray(int size) {
            return new MeditationConfigurationData[size];
        }
    };
}
