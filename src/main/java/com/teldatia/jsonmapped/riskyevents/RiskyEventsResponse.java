/*
 * Receives the server's list of risky events through Jackson, and each entry becomes a RiskyEvent
 * whose public fields mirror the JSON keys. RiskyEvent turns its date strings into Date values
 * through DateHelper. It uses them to format a display time, to decide whether the event is still
 * upcoming, and to supply its date through HasBestDate. It also writes every field to a Parcel and
 * reads them back in the same order, putting a marker byte before each nullable Integer and
 * encoding each Boolean as a marker byte.
 */
package com.teldatia.jsonmapped.riskyevents;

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

// Class to map the JSON response when you ask for all risky events
public class RiskyEventsResponse {
    /**
     * Jackson fills this from the risky_events array. If the key is absent, the field keeps its
     * default of null.
     */
    @JsonProperty("risky_events")
    public ArrayList<RiskyEvent> riskyEvents;

    // Models a risky event from the server side
    public static class RiskyEvent implements Parcelable, HasBestDate {   // keep public, otherwise your members won't be accessible!
        private static final String TAG = RiskyEvent.class.getSimpleName();

        /**
         * Numbers and flags use boxed types so that they can stay null when the JSON omits them;
         * writeToParcel uses marker bytes to keep null apart from real values.
         */
        public Integer ref;

        @JsonProperty("event_name")
        public String eventName;

        @JsonProperty("has_been_reviewed")
        public Boolean hasBeenReviewed;

        @JsonProperty("scheduled_at_local_time")
        public String scheduledAtLocalTime;

        @JsonProperty("schedule_specific_date_time_utc")
        public String scheduleSpecificDateTimeUTC;

        @JsonProperty("schedule_specific_date_time")
        public String scheduleSpecificDateTime;

        @JsonProperty("did_event_happen")
        public Boolean didEventHappen;

        @JsonProperty("event_archived")
        public Boolean eventArchived;

        @JsonProperty("event_type")
        public String eventType;

        @JsonProperty("triggers_and_urges")
        public String triggersAndUrges;

        @JsonProperty("how_risky_1_to_10")
        public Integer howRisky1to10;

        @JsonProperty("coping_plan")
        public String copingPlan;

        @JsonProperty("backup_plan")
        public String backupPlan;

        @JsonProperty("how_risky_was_event_1_to_10")
        public Integer howRiskyWasEvent1to10;

        @JsonProperty("how_well_coped_1_to_10")
        public Integer howWellCoped1to10;

        @JsonProperty("set_alert")
        public Boolean setAlert;

        @JsonProperty("alert_minutes_before")
        public Integer alertMinutesBefore;

        @JsonProperty("reviewed_at_local_time")
        public String reviewedAtLocalTime;

        @JsonProperty("activity_completed_at_localtime")
        public String activityCompletedAtLocaltime;

        public String thoughts;


        /**
         * Jackson calls this no-argument constructor for each element of risky_events before it
         * sets the fields.
         */
        public RiskyEvent() {
        }


        /**
         * Formats the time as 24-hour HHmm only to test for exactly 12:00 and 00:00, which become
         * the localized noon and midnight strings. Any other time uses the locale's short time
         * format. Seconds are dropped, so 12:00:45 still gives noon. Unlike
         * getScheduledActivityDate, this parses with DateHelper.dateFromString, and a
         * ParseException gives "?".
         */
        public String formattedTime(Context context) {
            try {
                Date date = DateHelper.dateFromString(scheduleSpecificDateTime);
                String timeString = new SimpleDateFormat("HHmm").format(date);
                if (timeString.equals("1200")) {
                    return context.getString(R.string.noon);
                } else if (timeString.equals("0000")) {
                    return context.getString(R.string.midnight);
                } else {
                    return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
                }
            } catch (ParseException e) {
                return "?";
            }
        }

        /**
         * HasBestDate
         */
        @Override
        public Date getBestDate() {
            // Returns the scheduled date, so this is null whenever getScheduledActivityDate is
            // null.
            return getScheduledActivityDate();
        }

        /**
         * Gives a date only when hasBeenReviewed is exactly TRUE. False, null or an unparsable
         * reviewedAtLocalTime all give null; the parse failure is logged first.
         */
        public Date getReviewedDate() {
            if (!Boolean.TRUE.equals(hasBeenReviewed)) {
                return null;
            } else {
                try {
                    return DateHelper.dateTimeFromString(this.reviewedAtLocalTime);
                } catch (ParseException e) {
                    Log.e(TAG, "Exception when parsing review date: ", e);
                    return null;
                }
            }
        }

        // Returns null if the activity date cannot be found
        public Date getScheduledActivityDate() {
            // Covers both the absent case and the failed parse, so getBestDate and isUpcoming must
            // handle null. Neither the UTC string nor scheduledAtLocalTime is used here.
            try {
                if (scheduleSpecificDateTime != null) {
                    return DateHelper.dateTimeFromString(this.scheduleSpecificDateTime);
                }
            } catch (ParseException e) {
                Log.e(TAG, "Exception when parsing schedule date: ", e);
                return null;
            }
            return null;
        }

        public boolean isActivity() {
            // Exact, case-sensitive match; a null eventType or a value such as "Activity" gives
            // false, and isSituation below follows the same rule.
            return eventType != null && eventType.equals("activity");
        }

        public boolean isSituation() {
            return eventType != null && eventType.equals("situation");
        }

        /**
         * An event is upcoming only if it is not reviewed and has a parsable scheduled date at or
         * after the current moment. An event due exactly now returns true because compareTo gives
         * 0, and a reviewed event is never upcoming, even when its date is still ahead.
         */
        public boolean isUpcoming() {
            if (Boolean.TRUE.equals(hasBeenReviewed)) return false;
            Date activityDate = getScheduledActivityDate();
            if (activityDate == null) return false;
            return activityDate.compareTo(new Date()) >= 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each nullable Integer is written as a presence byte: 0 for null, or 1 followed by
            // the int. That keeps null apart from a real 0.
            if (ref == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(ref);
            }
            dest.writeString(this.eventName);
            // Each nullable Boolean fits in one byte: 0 for null, 1 for true and 2 for false. For
            // example, hasBeenReviewed = false writes 2, which the constructor decodes as false.
            dest.writeByte((byte) (hasBeenReviewed == null ? 0 : hasBeenReviewed ? 1 : 2));
            dest.writeString(this.scheduledAtLocalTime);
            dest.writeString(this.scheduleSpecificDateTimeUTC);
            dest.writeString(this.scheduleSpecificDateTime);
            dest.writeByte((byte) (didEventHappen == null ? 0 : didEventHappen ? 1 : 2));
            dest.writeByte((byte) (eventArchived == null ? 0 : eventArchived ? 1 : 2));
            dest.writeString(this.eventType);
            dest.writeString(this.triggersAndUrges);
            if (howRisky1to10 == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(howRisky1to10);
            }
            dest.writeString(this.copingPlan);
            dest.writeString(this.backupPlan);
            if (howRiskyWasEvent1to10 == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(howRiskyWasEvent1to10);
            }
            if (howWellCoped1to10 == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(howWellCoped1to10);
            }
            dest.writeByte((byte) (setAlert == null ? 0 : setAlert ? 1 : 2));
            if (alertMinutesBefore == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(alertMinutesBefore);
            }
            // Parcel data carries no field names, so the constructor must read every string,
            // marker and int in exactly this sequence.
            dest.writeString(this.reviewedAtLocalTime);
            dest.writeString(this.activityCompletedAtLocaltime);
            dest.writeString(this.thoughts);
        }

        /**
         * Android looks up this static CREATOR to rebuild RiskyEvent objects from a Parcel, and it
         * hands the work to the protected constructor.
         */
        public static final Creator<RiskyEvent> CREATOR = new Creator<RiskyEvent>() {
            public RiskyEvent createFromParcel(Parcel in) {
                return new RiskyEvent(in);
            }

            public RiskyEvent[] newArray(int size) {
                return new RiskyEvent[size];
            }
        };

        protected RiskyEvent(Parcel in) {
            // Reads the marker byte first, then an int only when the marker is not 0, mirroring
            // writeToParcel; skipping a marker would shift every later read.
            if (in.readByte() == 0) {
                this.ref = null;
            } else {
                this.ref = in.readInt();
            }
            this.eventName = in.readString();
            byte hasBeenReviewedVal = in.readByte();
            // Decodes the tri-state byte: 0 becomes null, 1 becomes true, and any other value,
            // normally 2, becomes false.
            this.hasBeenReviewed = hasBeenReviewedVal == 0 ? null : (hasBeenReviewedVal == 1);
            this.scheduledAtLocalTime = in.readString();
            this.scheduleSpecificDateTimeUTC = in.readString();
            this.scheduleSpecificDateTime = in.readString();
            byte didEventHappenVal = in.readByte();
            this.didEventHappen = didEventHappenVal == 0 ? null : (didEventHappenVal == 1);
            byte eventArchivedVal = in.readByte();
            this.eventArchived = eventArchivedVal == 0 ? null : (eventArchivedVal == 1);
            this.eventType = in.readString();
            this.triggersAndUrges = in.readString();
            if (in.readByte() == 0) {
                this.howRisky1to10 = null;
            } else {
                this.howRisky1to10 = in.readInt();
            }
            this.copingPlan = in.readString();
            this.backupPlan = in.readString();
            if (in.readByte() == 0) {
                this.howRiskyWasEvent1to10 = null;
            } else {
                this.howRiskyWasEvent1to10 = in.readInt();
            }
            if (in.readByte() == 0) {
                this.howWellCoped1to10 = null;
            } else {
                this.howWellCoped1to10 = in.readInt();
            }
            byte setAlertVal = in.readByte();
            this.setAlert = setAlertVal == 0 ? null : (setAlertVal == 1);
            if (in.readByte() == 0) {
                this.alertMinutesBefore = null;
            } else {
                this.alertMinutesBefore = in.readInt();
            }
            this.reviewedAtLocalTime = in.readString();
            this.activityCompletedAtLocaltime = in.readString();
            this.thoughts = in.readString();
        }
    }
}
