/*
 * Models a milestone not yet completed, adding a target date and an on-track flag to the base
 * Milestone. Its overridden getDate parses targetLocalDate, so the base class's comparative date
 * text counts toward or past the target. Parceling writes and reads the base fields first and then
 * the two fields declared here.
 */
package com.teldatia.jsonmapped.milestones;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.teldatia.util.DateHelper;

import java.text.ParseException;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class UncompletedMilestone extends Milestone implements Parcelable {

    private static final String TAG = UncompletedMilestone.class.getSimpleName();

    @JsonProperty("target_local_date")
    public String targetLocalDate;
    @JsonProperty("on_track")
    public Boolean onTrack;

    public UncompletedMilestone() {
    }

    /**
     * Copies only ref, name, description and typeId from the source; ids, notes, the target date
     * and onTrack are left null.
     */
    public static UncompletedMilestone from(Milestone milestone) {
        UncompletedMilestone copy = new UncompletedMilestone();
        copy.ref = milestone.ref;
        copy.name = milestone.name;
        copy.description = milestone.description;
        copy.typeId = milestone.typeId;
        return copy;
    }

    @Override
    @JsonIgnore
    public Date getDate() {
        return getTargetLocalDate();
    }

    /**
     * Returns null when targetLocalDate is absent or fails to parse, with the failure logged
     * rather than thrown.
     */
    @JsonIgnore
    public Date getTargetLocalDate() {
        if (targetLocalDate == null) { return null; }

        try {
            return DateHelper.dateFromString(targetLocalDate);
        } catch (ParseException e) {
            Log.e(TAG, "Unable to parse completed local date: " + targetLocalDate, e);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.targetLocalDate);
        // Tri-state byte: 0 for null, 1 for true, 2 for false; the constructor turns 0 back into
        // null and 2 into false.
        dest.writeByte((byte) (this.onTrack == null ? 0 : (this.onTrack ? 1 : 2)));
    }

    protected UncompletedMilestone(Parcel in) {
        super(in);
        this.targetLocalDate = in.readString();
        byte tmpOnTrack = in.readByte();
        this.onTrack = tmpOnTrack == 0 ? null : tmpOnTrack == 1;
    }

    public static final Creator<UncompletedMilestone> CREATOR = new Creator<UncompletedMilestone>() {
        @Override
        public UncompletedMilestone createFromParcel(Parcel source) {
            return new UncompletedMilestone(source);
        }

        @Override
        public UncompletedMilestone[] newArray(int size) {
            return new UncompletedMilestone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
