/*
 * Base model for a patient milestone, decoded by Jackson and parceled for Android, with
 * CompletedMilestone and UncompletedMilestone extending it. getDate and isCompleted are hooks that
 * subclasses override, and the instance getComparativeDateString passes this.getDate() to the
 * static formatter, so its wording depends on the runtime subclass. The static helpers turn a Date
 * into short or relative text through DateHelper and string resources. @JsonIgnore on the computed
 * methods keeps Jackson from treating them as JSON properties.
 */
package com.teldatia.jsonmapped.milestones;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.R;
import com.teldatia.util.DateHelper;

import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class Milestone implements Parcelable {
    @JsonProperty("id")
    public Integer milestoneId;
    public String  ref;
    public String  name;
    public String  description;
    @JsonProperty("type_id")
    public String  typeId;
    @JsonProperty("patient_id")
    public Integer patientId;
    public ArrayList<Note> notes;

    public Milestone() {
    }

    /**
     * A base milestone has no date, so its comparative string is empty.
     */
    @JsonIgnore public Date getDate() { return null; }
    @JsonIgnore public Boolean isCompleted() { return false; }

    @JsonIgnore
    public static String getShortDateStr(Context context, Date date) {
        return DateHelper.prettyDayOrFormat(context, date, "MMM dd, yyyy");
    }

    /**
     * Today and yesterday use the short form; otherwise the sign of the day count picks the
     * wording, so -3 selects x_days_ago with 3 and 5 selects in_x_days with 5.
     */
    @JsonIgnore
    public static String getComparativeDateString(Context context, Date date) {
        if (date == null) { return ""; }

        if (DateHelper.isToday(date) || DateHelper.isYesterday(date)) {
            return getShortDateStr(context, date);
        }

        Integer relativeDays = DateHelper.relativeCalendarDays(date);

        int stringId = relativeDays < 0 ? R.string.x_days_ago : R.string.in_x_days;
        return context.getString(stringId, Math.abs(relativeDays));
    }

    @JsonIgnore
    public static String getDateStringWithDaysAgo(Context context, Date date) {
        if (DateHelper.isToday(date) || DateHelper.isYesterday(date)) {
            return getShortDateStr(context, date);
        }

        // Other dates get the short date plus a day count from DateHelper.daysAgo, both formatted
        // into one resource string.
        Integer daysAgo = DateHelper.daysAgo(date);
        return context.getString(
                R.string.datex_parent_n_days_ago,
                getShortDateStr(context, date),
                daysAgo
        );
    }

    /* try to find the index of this milestone based on its milestone id */
    @JsonIgnore
    public Integer findIndex(ArrayList<? extends Milestone> milestones) {
        // Matches on milestoneId only; when this milestone's id is null no entry can match, since
        // equals(null) is false, and the result is null just as when nothing matches.
        for (int i=0; i<milestones.size(); i++) {
            if (milestones.get(i).milestoneId != null && milestones.get(i).milestoneId.equals(this.milestoneId)) {
                return i;
            }
        }

        return null;
    }

    @JsonIgnore
    public String getComparativeDateString(Context context) {
        return Milestone.getComparativeDateString(context, this.getDate());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable ints go out as a presence byte followed by the value only when it is present;
        // subclasses append their own fields after the notes list.
        if (this.milestoneId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.milestoneId);
        }
        dest.writeString(this.ref);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.typeId);
        if (this.patientId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.patientId);
        }
        // Each Note writes its own bytes, and the reader rebuilds them with Note.CREATOR.
        dest.writeTypedList(this.notes);
    }

    protected Milestone(Parcel in) {
        if (in.readByte() == 0) {
            milestoneId = null;
        } else {
            milestoneId = in.readInt();
        }
        this.ref = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.typeId = in.readString();
        if (in.readByte() == 0) {
            patientId = null;
        } else {
            patientId = in.readInt();
        }
        this.notes = in.createTypedArrayList(Note.CREATOR);
    }

    public static final Creator<Milestone> CREATOR = new Creator<Milestone>() {
        @Override
        public Milestone createFromParcel(Parcel source) {
            return new Milestone(source);
        }

        @Override
        public Milestone[] newArray(int size) {
            return new Milestone[size];
        }
    };
}
