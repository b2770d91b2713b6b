/*
 * Holds a list of enjoyable activities read from JSON, with each entry keeping its schedule,
 * obstacle, completion and review details as raw strings and nullable wrappers. The entry class
 * turns those strings into Dates through DateHelper. getScheduledActivityDate chooses between the
 * two schedule fields, getBestDate picks the completion date or the schedule, and isUpcoming
 * builds on the schedule. Entries are Parcelable, with a writer and a reader that must keep the
 * same field order and that use marker bytes so null Integers and Booleans survive.
 */
package com.teldatia.jsonmapped.enjoyable;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.teldatia.R;
import com.teldatia.util.DateHelper;
import com.teldatia.util.HasBestDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class EnjoyableActivitiesResponse {
    /**
     * Jackson fills this list from the enjoyable_activities key of the root object.
     */
    @JsonProperty("enjoyable_activities")
    public ArrayList<EnjoyableActivity> enjoyableActivities;

    public static class EnjoyableActivity implements Parcelable, HasBestDate {
        private final static String TAG = EnjoyableActivity.class.getSimpleName();

        public Integer ref;

        @JsonProperty("activity_name")
        public String activityName;

        @JsonProperty("was_scheduled")
        public Boolean wasScheduled;

        @JsonProperty("scheduled_at_local_time")
        public String scheduledAtLocalTime;

        @JsonProperty("schedule_specific_date_time_utc")
        public String scheduleSpecificDateTimeUTC;

        @JsonProperty("schedule_specific_date_time")
        public String scheduleSpecificDateTime;

        @JsonProperty("schedule_anytime_date")
        public String scheduleAnytimeDate;

        @JsonProperty("expect_enjoy_percentage")
        public Integer expectedEnjoyPercentage;

        @JsonProperty("has_foreseen_obstacles")
        public Boolean hasForeseenObstacles;

        @JsonProperty("what_obstacles")
        public String whatObstacles;

        @JsonProperty("obstacle_solutions")
        public String obstacleSolutions;

        @JsonProperty("what_got_in_the_way")
        public String whatGotInTheWay;

        @JsonProperty("future_obstacles")
        public String futureObstacles;

        @JsonProperty("activity_completed")
        public Boolean activityCompleted;

        @JsonProperty("has_been_reviewed")
        public Boolean hasBeenReviewed;

        @JsonProperty("reviewed_at_local_time")
        public String reviewedAtLocalTime;

        @JsonProperty("activity_completed_at_localtime")
        public String activityCompletedAtLocalTime;

        @JsonProperty("enjoy_percentage")
        public Integer enjoyPercentage;

        public String thoughts;

        public EnjoyableActivity() { }

        /**
         * Returns the literal "Anytime" when an anytime date is set. Otherwise it formats the time
         * of scheduleSpecificDateTime, and returns "?" if that cannot be parsed.
         */
        public String formattedTime(Context context) {
            try {
                if (scheduleAnytimeDate != null) {
                    return "Anytime";
                }
                Date date = DateHelper.dateFromString(scheduleSpecificDateTime);
                // HHmm gives a four-digit 24-hour string, e.g. 14:30 becomes "1430". Only exact
                // matches with the special cases below get a word instead of a time.
                String hourMinuteText = new SimpleDateFormat("HHmm").format(date);
                if (hourMinuteText.equals("1200")) {
                    return context.getString(R.string.noon);
                } else if (hourMinuteText.equals("2400")) {
                    return context.getString(R.string.midnight);
                } else {
                    // Every other time uses the locale's short time style, so 14:30 may show as
                    // "2:30 PM" or "14:30".
                    return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
                }
            } catch (ParseException e) {
                return "?";
            }
        }

        /**
         * Returns null unless the activity is completed. Otherwise it parses the completion
         * timestamp, and logs the error and returns null if parsing fails.
         */
        public Date getActivityCompletedDate() {
            if (!activityCompleted) {
                return null;
            }

            try {
                return DateHelper.dateTimeFromString(activityCompletedAtLocalTime);
            } catch (ParseException e) {
                Log.e(TAG,"Exception when parsing activity date: ", e);
            }
            return null;
        }

        @Override
        public Date getBestDate() {
            // A completed activity reports when it was done, and any other activity falls back to
            // its schedule. Either branch can return null.
            if (activityCompleted) {
                return getActivityCompletedDate();
            } else {
                return getScheduledActivityDate();
            }
        }

        public Date getReviewedDate() {
            // Returns null if not reviewed (a missing flag counts as not reviewed) or if the
            // timestamp is unparsable.
            if (!Boolean.TRUE.equals(hasBeenReviewed)) {
                return null;
            }

            try {
                return DateHelper.dateTimeFromString(reviewedAtLocalTime);
            } catch (ParseException e) {
                Log.e(TAG,"Exception when parsing review date: ", e);
            }
            return null;
        }

        /**
         * When both fields are set, the specific date-time wins; the anytime value is parsed only
         * as a date. Returns null when neither field is set or parsing fails.
         */
        public Date getScheduledActivityDate() {
            try {
                if (scheduleSpecificDateTime != null) {
                    return DateHelper.dateTimeFromString(scheduleSpecificDateTime);
                } else if (scheduleAnytimeDate != null) {
                    return DateHelper.dateFromString(scheduleAnytimeDate);
                }
            } catch (ParseException e) {
                Log.e(TAG,"Exception when parsing schedule date: ", e);
            }
            return null;
        }

        public boolean isUpcoming() {
            // A reviewed activity is never upcoming, whatever its date.
            if (Boolean.TRUE.equals(hasBeenReviewed)) {
                return false;
            }

            // An activity with no parsable schedule is not treated as upcoming.
            Date date = getScheduledActivityDate();
            if (date == null) {
                return false;
            }

            // The comparison includes equality, so an activity scheduled for exactly the current
            // instant counts as upcoming.
            return date.compareTo(new Date()) >= 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A nullable Integer is written as a presence byte: 0 alone for null, or 1 followed by
            // the int, so the reader knows whether an int follows.
            if (this.ref == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.ref);
            }
            dest.writeString(this.activityName);
            // Booleans use the same byte code as above: 0 for null, 1 for true, 2 for false.
            dest.writeByte(this.wasScheduled == null ? 0 : this.wasScheduled ? (byte) 1 : (byte) 2);
            dest.writeString(this.scheduledAtLocalTime);
            dest.writeString(this.scheduleSpecificDateTimeUTC);
            dest.writeString(this.scheduleSpecificDateTime);
            dest.writeString(this.scheduleAnytimeDate);
            if (this.expectedEnjoyPercentage == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.expectedEnjoyPercentage);
            }
            dest.writeByte(this.hasForeseenObstacles == null ? 0 : this.hasForeseenObstacles ? (byte) 1 : (byte) 2);
            dest.writeString(this.whatObstacles);
            dest.writeString(this.obstacleSolutions);
            dest.writeString(this.whatGotInTheWay);
            dest.writeString(this.futureObstacles);
            dest.writeByte(this.activityCompleted == null ? 0 : this.activityCompleted ? (byte) 1 : (byte) 2);
            dest.writeByte(this.hasBeenReviewed == null ? 0 : this.hasBeenReviewed ? (byte) 1 : (byte) 2);
            dest.writeString(this.reviewedAtLocalTime);
            dest.writeString(this.activityCompletedAtLocalTime);
            // thoughts comes after the two timestamps, unlike its declaration order; the
            // constructor reads it at this same position, so both sides must change together.
            dest.writeString(this.thoughts);
            if (this.enjoyPercentage == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.enjoyPercentage);
            }
        }

        /**
         * Reads each field in the exact order writeToParcel wrote it. One misplaced read shifts
         * every read after it and corrupts the rest of the object.
         */
        protected EnjoyableActivity(Parcel in) {
            // A 0 marker means no int was written, so nothing more is read for ref.
            if (in.readByte() == 0) {
                this.ref = null;
            } else {
                this.ref = in.readInt();
            }
            this.activityName = in.readString();
            byte tmpWasScheduled = in.readByte();
            // Any byte other than 0 or 1 decodes to false, matching the 2 that the writer uses for
            // false.
            this.wasScheduled = tmpWasScheduled == 0 ? null : tmpWasScheduled == 1;
            this.scheduledAtLocalTime = in.readString();
            this.scheduleSpecificDateTimeUTC = in.readString();
            this.scheduleSpecificDateTime = in.readString();
            this.scheduleAnytimeDate = in.readString();
            // This reads expectedEnjoyPercentage's presence byte in the same spot where
            // writeToParcel wrote it, after the four schedule strings.
            if (in.readByte() == 0) {
                this.expectedEnjoyPercentage = null;
            } else {
                this.expectedEnjoyPercentage = in.readInt();
            }
            byte tmpHasForeseenObstacles = in.readByte();
            this.hasForeseenObstacles = tmpHasForeseenObstacles == 0 ? null : tmpHasForeseenObstacles == 1;
            this.whatObstacles = in.readString();
            this.obstacleSolutions = in.readString();
            this.whatGotInTheWay = in.readString();
            this.futureObstacles = in.readString();
            byte tmpActivityCompleted = in.readByte();
            this.activityCompleted = tmpActivityCompleted == 0 ? null : tmpActivityCompleted == 1;
            byte tmpHasBeenReviewed = in.readByte();
            this.hasBeenReviewed = tmpHasBeenReviewed == 0 ? null : tmpHasBeenReviewed == 1;
            this.reviewedAtLocalTime = in.readString();
            this.activityCompletedAtLocalTime = in.readString();
            this.thoughts = in.readString();
            if (in.readByte() == 0) {
                this.enjoyPercentage = null;
            } else {
                this.enjoyPercentage = in.readInt();
            }
        }

        /**
         * Android calls this to rebuild activities, for example when an ArrayList of them is read
         * back from a Parcel.
         */
        public static final Creator<EnjoyableActivity> CREATOR = new Creator<EnjoyableActivity>() {
            @Override
            public EnjoyableActivity createFromParcel(Parcel source) {
                return new EnjoyableActivity(source);
            }

            @Override
            public EnjoyableActivity[] newArray(int size) {
                return new EnjoyableActivity[size];
            }
        };
    }
}
