/*
 * Maps the medications JSON response into Parcelable Medication objects, each with a Schedule
 * whose ScheduleDefinition holds the HHmm times, interval or weekday flags that its schedule type
 * calls for. Medication.nextReminderString reads the schedule type and picks the next dose time
 * from the matching definition fields. It then turns that time into a localized reminder sentence
 * through the shared static formatters and string resources. Every Parcelable here writes its
 * fields in the same order its Parcel constructor reads them, with a leading 0/1 byte marking a
 * null boxed number, so reads and writes must always be changed together.
 */
package com.teldatia.jsonmapped;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.R;
import com.teldatia.util.DateHelper;
import com.teldatia.util.MathUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

public class MedicationsResponse {

    /**
     * Left null when the JSON has no "medications" key, so callers must handle a missing list.
     */
    @JsonProperty("medications")
    public ArrayList<Medication> medications = null;

    /**
     * One medication entry; the dosage and outstanding-dose fields pass through JSON and parcels
     * unchanged, while the schedule drives the reminder text.
     */
    public static class Medication implements Parcelable {

        @JsonProperty("id")
        public String id;
        @JsonProperty("medication_name")
        public String medicationName;
        @JsonProperty("dosage_type")
        public String dosageType;
        @JsonProperty("dosage_quantity")
        public Float dosageQuantity;
        @JsonProperty("schedule")
        public Schedule schedule;
        @JsonProperty("dosage_string")
        public String dosageString;
        @JsonProperty("outstanding_medication_doses_last_7_days")
        public ArrayList<OutstandingDose> outstandingMedicationDoses;

        /**
         * Shared by the static helpers below: a time string such as "0930" is parsed with the HHmm
         * pattern, then reformatted with the HH and mm patterns to pull out hour 9 and minute 30
         * as integers; h:mm a renders a time for display, e.g. "1430" as "2:30 PM" in an English
         * locale.
         */
        private static final SimpleDateFormat formatterHHmm = new SimpleDateFormat("HHmm", Locale.getDefault());
        private static final SimpleDateFormat formatterHH = new SimpleDateFormat("HH", Locale.getDefault());
        private static final SimpleDateFormat formattermm = new SimpleDateFormat("mm", Locale.getDefault());
        private static final SimpleDateFormat formatterHHmma = new SimpleDateFormat("h:mm a", Locale.getDefault());

        public Medication() {}

        /**
         * Returns the reminder sentence for the next dose, choosing the branch by schedule type;
         * an unrecognized type falls through to null, and a custom-days schedule whose flag list
         * is not seven long yields an empty string. Each branch reads different definition fields,
         * so the definition must carry the fields its type uses.
         */
        public String nextReminderString(Context context) {
            if (schedule.scheduleType.equals("once_per_day")) {
                return getFormattedReminder(context, schedule.scheduleDefinition.timeHHmm);

            } else if (schedule.scheduleType.equals("fixed_times_per_day")) {

                // default to the first time of the day if all of today's times have passed
                String scheduleTime = schedule.scheduleDefinition.timesHHmm.get(0);

                // Scans in list order and takes the first time still ahead of now, so with times
                // 0800, 1300, 2100 at 1400 the result is 2100; the list order is taken as the
                // order of the day.
                for (String time : schedule.scheduleDefinition.timesHHmm) {

                    if (isAfterNow(time)) {
                        scheduleTime = time;
                        break;
                    }
                }

                return getFormattedReminder(context, scheduleTime);

            } else if (schedule.scheduleType.equals("fixed_intervals_per_day")) {
                String startTimeString = schedule.scheduleDefinition.startTimeHHmm;
                String scheduleTime = null;
                // Walks start, start plus interval and so on while the value stays strictly before
                // the end time; with start 0800, end 2000 and interval 4 the candidates are 0800,
                // 1200 and 1600 (2000 is not before 2000), so at 1330 the result is 1600.
                while (compare(startTimeString, schedule.scheduleDefinition.endTimeHHmm)) {
                    if (isAfterNow(startTimeString)) {
                        scheduleTime = startTimeString;
                        break;
                    }
                    String nextTimeString = addIntervalHours(startTimeString, schedule.scheduleDefinition.intervalHours);
                    // Stops when adding the interval does not move the time forward: an interval
                    // of 0 or 24 returns the same time, and 2200 plus 4 wraps to 0200, so without
                    // this check those cases would loop forever or restart in the early morning.
                    if (!compare(startTimeString, nextTimeString)) {
                        break;
                    }
                    startTimeString = nextTimeString;
                }

                // Every slot has passed for today, so the reminder names the first slot, the start
                // time.
                if (scheduleTime == null) {
                    scheduleTime = schedule.scheduleDefinition.startTimeHHmm;
                }

                return getFormattedReminder(context, scheduleTime);

            } else if (schedule.scheduleType.equals("once_on_custom_days")) {
                String scheduleTime = schedule.scheduleDefinition.timeHHmm;
                // The flags are indexed Monday to Sunday, so a list of any other length cannot be
                // mapped onto weekdays.
                if (schedule.scheduleDefinition.enabledDayFlagsMondayToSunday.size() != 7) {
                    return "";
                }

                // Result = 0 for Monday, 6 for Sunday
                int dayOfWeekOffset = MathUtil.positiveMod((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY), 7);
                // Null means no day has been found yet; 0 means the dose is still due later today.
                Integer addDaysUntilTime = null;

                // checking if this time today is still a valid time
                if (schedule.scheduleDefinition.enabledDayFlagsMondayToSunday.get(dayOfWeekOffset) && isAfterNow(schedule.scheduleDefinition.timeHHmm)) {
                    addDaysUntilTime = 0;
                }

                // now looking through the rest of the days of the week to find a day the med is
                // scheduled on
                if (addDaysUntilTime == null) {
                    // find the day the med is scheduled on, starting the next day
                    // only runs if the current day isn't a valid day, or if the scheduled time is
                    // passed for today
                    for (int i = dayOfWeekOffset + 1; i < 7; i++) {
                        if (schedule.scheduleDefinition.enabledDayFlagsMondayToSunday.get(i)) {
                            // A day later this week: on a Wednesday (offset 2) with Friday
                            // enabled, i = 4 gives 2 days ahead.
                            addDaysUntilTime = (i - dayOfWeekOffset);
                            break;
                        }
                    }

                    if (addDaysUntilTime == null) {
                        // looping through to the current day at this point just in case it is a
                        // valid day for the scheduled med (but that it's later in the week)
                        for (int i = 0; i <= dayOfWeekOffset; i++) {
                            if (schedule.scheduleDefinition.enabledDayFlagsMondayToSunday.get(i)) {
                                // Wrapping into next week: on a Wednesday (offset 2) with only
                                // Monday enabled, i = 0 gives (0 - 2) + 7 = 5 days ahead; with
                                // only Wednesday enabled and today's time passed, i = 2 gives 7,
                                // the same weekday next week.
                                addDaysUntilTime = (i - dayOfWeekOffset) + 7;
                                break;
                            }
                        }
                    }

                    // failed to find a day the med is scheduled on
                    if (addDaysUntilTime == null) {
                        // All seven flags are false, so there is no next dose to describe.
                        return null;
                    }
                }

                // Passing a day offset, even 0, selects the sentence that also names the day,
                // which getFormattedDOW renders as today, tomorrow or a weekday.
                return getFormattedReminder(context, scheduleTime, addDaysUntilTime);
            }

            return null;
        }

        /**
         * True only when startTime is strictly earlier than endTime by hour, then minute: "0930"
         * against "1000" is true, equal times give false, and a string that fails to parse also
         * gives false, which ends the interval loop in nextReminderString.
         */
        static boolean compare(String startTime, String endTime) {
            int h1, h2, m1, m2;

            try {
                Date date1 = formatterHHmm.parse(startTime);
                h1 = Integer.valueOf(formatterHH.format(date1));
                m1 = Integer.valueOf(formattermm.format(date1));

                Date date2 = formatterHHmm.parse(endTime);
                h2 = Integer.valueOf(formatterHH.format(date2));
                m2 = Integer.valueOf(formattermm.format(date2));

            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }

            if (h1 < h2) {
                return true;
            } else if (h1 == h2 && m1 < m2) {
                return true;
            }

            return false;
        }

        /**
         * Adds whole hours modulo 24 and keeps the minutes, so "2230" plus 3 gives "0130"; if
         * startTime fails to parse, the stack trace is printed and hour and minute stay 0, so the
         * result is just the interval, e.g. "0300".
         */
        static String addIntervalHours(String startTime, int intervalHours) {
            int h1 = 0, m1 = 0;

            try {
                Date date = formatterHHmm.parse(startTime);
                h1 = Integer.valueOf(formatterHH.format(date));
                m1 = Integer.valueOf(formattermm.format(date));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Wraps past midnight; the caller notices the wrap because the result is then not
            // after the start.
            int newHour = (h1 + intervalHours) % 24;

            // Two-digit padding keeps the four-digit HHmm shape the other helpers parse, e.g. hour
            // 7 and minute 5 become "0705".
            return String.format(Locale.getDefault(), "%02d%02d", newHour, m1);
        }

        /**
         * Turns "1430" into the h:mm a display form; returns an empty string when the input does
         * not parse.
         */
        static String getFormattedTime(String time) {

            try {
                Date date = formatterHHmm.parse(time);
                return formatterHHmma.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            return "";
        }

        /**
         * Compares against the device clock to the minute: a time equal to the current hour and
         * minute counts as not after now, and so does an unparseable string.
         */
        static boolean isAfterNow(String time) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            try {
                Date date = formatterHHmm.parse(time);
                int testHour = Integer.valueOf(formatterHH.format(date));
                int testMinute = Integer.valueOf(formattermm.format(date));

                if (testHour > hour) {
                    return true;
                } else if (testHour == hour && testMinute > minute) {
                    return true;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * A null offset gives the time-only resource string; any offset, including 0, selects the
         * string that also names the day.
         */
        static String getFormattedReminder(Context context, String time, Integer dayOffset) {
            if (dayOffset == null) {
                return context.getString(R.string.reminder_at_x_time, getFormattedTime(time));
            }

            return context.getString(R.string.reminder_at_x_time_day, getFormattedTime(time), getFormattedDOW(context, dayOffset));
        }

        static String getFormattedReminder(Context context, String time) {
            return getFormattedReminder(context, time, null);
        }

        /**
         * Moves today's calendar by dayOffset days; when DateHelper reports that this lands on
         * today or tomorrow, the matching resource string is used, otherwise the full weekday name
         * in the default locale from the EEEE pattern, e.g. 5 days from a Wednesday gives Monday
         * in English.
         */
        static String getFormattedDOW(Context context, Integer dayOffset) {
            Calendar cal = Calendar.getInstance(Locale.getDefault());
            cal.add(Calendar.DATE, dayOffset);

            if (DateHelper.isToday(cal)) {
                return context.getString(R.string.today);

            } else if (DateHelper.isTomorrow(cal)) {
                return context.getString(R.string.tomorrow);
            }

            SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.getDefault());
            return formatter.format(cal.getTime());
        }

        // Parcelable implementation
        protected Medication(Parcel in) {
            // Reads in the same order writeToParcel writes; reordering either side shifts every
            // later field.
            id = in.readString();
            medicationName = in.readString();
            dosageType = in.readString();

            // A 0 marker means no float follows, so the quantity comes back as null rather than 0.
            if (in.readByte() == 0) {
                dosageQuantity = null;
            } else {
                dosageQuantity = in.readFloat();
            }

            // Schedule's class loader lets the parcel rebuild the nested Schedule, which in turn
            // reads its own ScheduleDefinition.
            schedule = in.readParcelable(Schedule.class.getClassLoader());
            dosageString = in.readString();
            outstandingMedicationDoses = in.createTypedArrayList(OutstandingDose.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(medicationName);
            dest.writeString(dosageType);

            // A parcel cannot hold a null float, so a marker byte comes first and the value only
            // follows when the marker is 1.
            if (dosageQuantity == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(dosageQuantity);
            }

            dest.writeParcelable(schedule, flags);
            dest.writeString(dosageString);
            dest.writeTypedList(outstandingMedicationDoses);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable contract requires this static field; it rebuilds Medication objects from
         * a parcel and sizes arrays of them.
         */
        public static final Creator<Medication> CREATOR = new Creator<Medication>() {
            @Override
            public Medication createFromParcel(Parcel in) {
                return new Medication(in);
            }

            @Override
            public Medication[] newArray(int size) {
                return new Medication[size];
            }
        };
    }

    /**
     * Pairs the schedule type string that nextReminderString branches on with the definition whose
     * fields that type uses.
     */
    public static class Schedule implements Parcelable {

        @JsonProperty(value = "schedule_type")
        public String scheduleType;
        @JsonProperty(value = "schedule_definition")
        public ScheduleDefinition scheduleDefinition;

        public Schedule() {}

        // Parcelable implementation
        protected Schedule(Parcel in) {
            // The definition is read before the type because writeToParcel writes it first; the
            // two orders must stay in step.
            scheduleDefinition = in.readParcelable(ScheduleDefinition.class.getClassLoader());
            scheduleType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(scheduleDefinition, flags);
            dest.writeString(scheduleType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
            @Override
            public Schedule createFromParcel(Parcel in) {
                return new Schedule(in);
            }

            @Override
            public Schedule[] newArray(int size) {
                return new Schedule[size];
            }
        };
    }

    /**
     * Holds the fields of every schedule type; each type fills only the ones it uses, and the rest
     * stay null when the JSON omits them.
     */
    public static class ScheduleDefinition implements Parcelable {

        @JsonProperty(value = "time_HHmm")
        public String timeHHmm;
        @JsonProperty(value = "times_HHmm")
        public ArrayList<String> timesHHmm;
        @JsonProperty(value = "start_time_HHmm")
        public String startTimeHHmm;
        @JsonProperty(value = "end_time_HHmm")
        public String endTimeHHmm;
        @JsonProperty(value = "interval_hours")
        public Integer intervalHours;
        /**
         * Seven flags, Monday at index 0 through Sunday at index 6, matching the offsets
         * nextReminderString computes.
         */
        @JsonProperty(value = "enabled_day_flags_monday_to_sunday")
        public ArrayList<Boolean> enabledDayFlagsMondayToSunday = null;

        public ScheduleDefinition() {}

        // Parcelable implementation
        protected ScheduleDefinition(Parcel in) {
            timeHHmm = in.readString();
            timesHHmm = in.createStringArrayList();
            startTimeHHmm = in.readString();
            endTimeHHmm = in.readString();

            // Same marker scheme as writeToParcel: 0 restores a null interval.
            if (in.readByte() == 0) {
                intervalHours = null;
            } else {
                intervalHours = in.readInt();
            }

            // A null flag list was written as an empty array, so after a parcel round trip the
            // field is an empty list rather than null, and a custom-days reminder then returns an
            // empty string.
            boolean[] primitives = in.createBooleanArray();
            enabledDayFlagsMondayToSunday = new ArrayList<>(primitiveToBoolList(primitives));
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(timeHHmm);
            dest.writeStringList(timesHHmm);
            dest.writeString(startTimeHHmm);
            dest.writeString(endTimeHHmm);

            if (intervalHours == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(intervalHours);
            }

            // A boolean array in a parcel has no null form, so a null list is flattened to an
            // empty array.
            if (enabledDayFlagsMondayToSunday == null) {
                dest.writeBooleanArray(boolListToPrimitive(new ArrayList<Boolean>()));
            } else {
                dest.writeBooleanArray(boolListToPrimitive(enabledDayFlagsMondayToSunday));
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ScheduleDefinition> CREATOR = new Creator<ScheduleDefinition>() {
            @Override
            public ScheduleDefinition createFromParcel(Parcel in) {
                return new ScheduleDefinition(in);
            }

            @Override
            public ScheduleDefinition[] newArray(int size) {
                return new ScheduleDefinition[size];
            }
        };

        /**
         * Unboxes each flag into the primitive array that writeBooleanArray needs.
         */
        private static boolean[] boolListToPrimitive(ArrayList<Boolean> list) {
            boolean[] primitive = new boolean[list.size()];

            for (int i = 0; i < list.size(); i++) {
                primitive[i] = list.get(i);
            }

            return primitive;
        }

        /**
         * Boxes the array read back from the parcel into the list type the JSON mapping uses.
         */
        private static ArrayList<Boolean> primitiveToBoolList(boolean[] primitive) {
            ArrayList<Boolean> list = new ArrayList<>(primitive.length);

            for (int i = 0; i < primitive.length; i++) {
                list.add(primitive[i]);
            }

            return list;
        }
    }

    /**
     * One dose still outstanding; localtime has no annotation, so Jackson maps it from the JSON
     * key localtime because the field is public.
     */
    public static class OutstandingDose implements Parcelable {
        @JsonProperty(value = "medication_dose_id")
        public Integer medicationDoseId;
        public String localtime;

        public OutstandingDose() {}

        // Parcelable implementation
        protected OutstandingDose(Parcel in) {
            // Same marker scheme as writeToParcel: 0 restores a null dose id.
            if (in.readByte() == 0) {
                medicationDoseId = null;
            } else {
                medicationDoseId = in.readInt();
            }
            localtime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (medicationDoseId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(medicationDoseId);
            }
            dest.writeString(localtime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OutstandingDose> CREATOR = new Creator<OutstandingDose>() {
            @Override
            public OutstandingDose createFromParcel(Parcel in) {
                return new OutstandingDose(in);
            }

            @Override
            public OutstandingDose[] newArray(int size) {
                return new OutstandingDose[size];
            }
        };
    }

}
