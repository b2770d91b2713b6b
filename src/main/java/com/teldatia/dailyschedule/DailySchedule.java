package com.teldatia.dailyschedule;

import android.content.Context;

import com.teldatia.R;
import com.teldatia.jsonmapped.SAMapper;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The activities scheduled on one day, as the server sends them. Times are "HHmm" strings, whose
 * string order is their clock order.
 */
public class DailySchedule {
    /**
     * The hourly slots offered for adding, from 6 am to 10 pm.
     */
    private static final int FIRST_SLOT_HOUR = 6;
    private static final int LAST_SLOT_HOUR = 22;

    @JsonProperty("scheduled_activities")
    public ArrayList<DayScheduleActivity> scheduledActivities = new ArrayList<>();

    public static DailySchedule fromJSON(String json) {
        return new SAMapper<DailySchedule>().fromJSON(json, DailySchedule.class);
    }

    public String toJSON() {
        return new SAMapper<DailySchedule>().toJSON(this);
    }

    /**
     * "1200" reads "noon", "0000" and "2400" "midnight", other times in the locale's short form.
     */
    static String formattedTime(Context context, String timeHHmm) {
        if ("1200".equals(timeHHmm)) {
            return context.getString(R.string.noon);
        } else if ("0000".equals(timeHHmm) || "2400".equals(timeHHmm)) {
            return context.getString(R.string.midnight);
        }
        try {
            return DateFormat.getTimeInstance(DateFormat.SHORT).format(new SimpleDateFormat("HHmm", Locale.US).parse(timeHHmm));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * The activities grouped by start time, in time order. With includeEmptySlots every hourly slot
     * is there too, so an activity can be added at any hour.
     */
    public ArrayList<DayScheduleSlot> dayScheduleSlots(boolean includeEmptySlots) {
        ArrayList<DayScheduleSlot> slots = new ArrayList<>();
        if (includeEmptySlots) {
            for (int hour = FIRST_SLOT_HOUR; hour <= LAST_SLOT_HOUR; hour++) {
                slotFor(slots, String.format(Locale.US, "%02d00", hour));
            }
        }
        for (DayScheduleActivity activity : scheduledActivities) {
            slotFor(slots, activity.startTimeHHmm).addScheduledActivity(activity);
        }
        return slots;
    }

    private static DayScheduleSlot slotFor(ArrayList<DayScheduleSlot> slots, String startTimeHHmm) {
        int index = 0;
        for (DayScheduleSlot slot : slots) {
            int order = slot.startTimeHHmm.compareTo(startTimeHHmm);
            if (order == 0) {
                return slot;
            } else if (order > 0) {
                break;
            }
            index++;
        }
        DayScheduleSlot slot = new DayScheduleSlot();
        slot.startTimeHHmm = startTimeHHmm;
        slots.add(index, slot);
        return slot;
    }

    public static class DayScheduleSlot {
        public String startTimeHHmm;
        public ArrayList<DayScheduleActivity> scheduledActivities = new ArrayList<>();

        public void addScheduledActivity(DayScheduleActivity activity) {
            scheduledActivities.add(activity);
        }

        public String formattedTime(Context context) {
            return DailySchedule.formattedTime(context, startTimeHHmm);
        }
    }

    /**
     * One scheduled activity. ref is the server's id; the editor's display-only items use -1.
     * repeatTypeId is "one_off", "every_day", "every_weekday" or "same_day_each_week", counted
     * from firstDate.
     */
    public static class DayScheduleActivity {
        public int ref;
        public String name;
        public String notes;
        @JsonProperty("start_time_HHmm")
        public String startTimeHHmm;
        @JsonProperty("repeat_type_id")
        public String repeatTypeId;
        @JsonProperty("first_date")
        public String firstDate;
        @JsonProperty("state_for_this_date")
        public String stateForThisDate;
        @JsonProperty("is_potentially_high_risk")
        public boolean isPotentiallyHighRisk;
        @JsonProperty("is_planned_enjoyable_activity")
        public boolean isPlannedEnjoyableActivity;
        @JsonProperty("send_push_notification")
        public boolean sendPushNotification;
        @JsonProperty("add_to_calendar")
        public boolean addToCalendar;

        public String formattedTime(Context context) {
            return DailySchedule.formattedTime(context, startTimeHHmm);
        }

        @JsonIgnore
        public String toJSON() {
            return new SAMapper<DayScheduleActivity>().toJSON(this);
        }
    }
}
