/*
 * Models a milestone the patient has completed, adding completion and target dates plus
 * edit-tracking fields to the base Milestone. Its display date comes from parsing
 * completedLocalDate, which the base class's getComparativeDateString reaches through the
 * overridden getDate. Parceling chains to the base first, so the base fields are written and read
 * before the fields declared here.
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

public class CompletedMilestone extends Milestone implements Parcelable {

    private static final String TAG = CompletedMilestone.class.getSimpleName();

    @JsonProperty("completed_local_date")
    public String completedLocalDate;
    @JsonProperty("target_local_date")
    public String targetLocalDate;
    @JsonProperty("marked_completed_local_time")
    public String markedCompletedLocalTime;
    // numeric id of the completed milestone this completed milestone edits
    @JsonProperty("edit_of_completed_milestone_id")
    public Integer editOfCompletedMilestoneId;
    @JsonProperty("is_edited_log")
    public Boolean isEditedLog;


    public CompletedMilestone() {
    }

    /**
     * Builds a completed copy that carries only ref, name, description and typeId; milestoneId,
     * patientId, notes and every completion field start null.
     */
    public static CompletedMilestone from(Milestone milestone) {
        CompletedMilestone copy = new CompletedMilestone();
        copy.ref = milestone.ref;
        copy.name = milestone.name;
        copy.description = milestone.description;
        copy.typeId = milestone.typeId;
        return copy;
    }

    /**
     * Returns null both when completedLocalDate is missing and when DateHelper cannot parse it,
     * logging the parse failure instead of throwing.
     */
    @JsonIgnore
    public Date getCompletedDate() {
        if (completedLocalDate == null) { return null; }

        try {
            return DateHelper.dateFromString(completedLocalDate);
        } catch (ParseException e) {
            Log.e(TAG, "Unable to parse completed local date: " + completedLocalDate, e);
        }
        return null;
    }

    @Override
    @JsonIgnore
    public Date getDate() {
        return getCompletedDate();
    }

    /**
     * Always true here, while the base returns false, which lets callers holding a plain Milestone
     * reference tell completed ones apart.
     */
    @Override
    public Boolean isCompleted() { return true; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first: the Parcel constructor calls super(in) before reading this class's
        // fields, and both sides must see the same byte order.
        super.writeToParcel(dest, flags);

        dest.writeString(this.completedLocalDate);
        dest.writeString(this.targetLocalDate);
        dest.writeString(this.markedCompletedLocalTime);
        if (this.editOfCompletedMilestoneId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.editOfCompletedMilestoneId);
        }
        // Same tri-state byte as the other models: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (this.isEditedLog == null ? 0 : (this.isEditedLog ? 1 : 2)));
    }

    protected CompletedMilestone(Parcel in) {
        super(in);
        this.completedLocalDate = in.readString();
        this.targetLocalDate = in.readString();
        this.markedCompletedLocalTime = in.readString();
        if (in.readByte() == 0) {
            editOfCompletedMilestoneId = null;
        } else {
            editOfCompletedMilestoneId = in.readInt();
        }
        byte tmpIsEditedLog = in.readByte();
        this.isEditedLog = tmpIsEditedLog == 0 ? null : tmpIsEditedLog == 1;
    }

    /**
     * Rebuilds a CompletedMilestone; the written bytes carry no type marker, so reading them with
     * Milestone.CREATOR would give a base Milestone and leave the fields added here unread.
     */
    public static final Creator<CompletedMilestone> CREATOR
            = new Creator<CompletedMilestone>() {
        @Override
        public CompletedMilestone createFromParcel(Parcel source) {
            return new CompletedMilestone(source);
        }

        @Override
        public CompletedMilestone[] newArray(int size) {
            return new CompletedMilestone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
