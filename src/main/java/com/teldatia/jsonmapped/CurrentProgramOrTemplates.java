/*
 * The current program with its module index, the program templates, and the goal check-in days and
 * time of day. The upcoming start date is kept as a string and parsed only when asked for.
 */
package com.teldatia.jsonmapped;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

public class CurrentProgramOrTemplates {

    public ProgramTemplate program;
    @JsonProperty("module_index")
    public int moduleIndex;
    @JsonProperty("program_templates")
    public ArrayList<ProgramTemplate> programTemplates;
    @JsonProperty("upcoming_program_start_date")
    public String upcomingProgramStartDate;
    @JsonProperty("goal_checkin_days_tuesday_to_sunday")
    public ArrayList<CheckInDayCheckbox> goalCheckinDaysTuesdayToSunday;
    @JsonProperty("goal_checkin_time_of_day_hhmm")
    public String goalCheckinTimeOfDayHHmm;

    /**
     * The start day of a program that has not begun yet, or null when there is none.
     */
    public Date upcomingProgramStartDate() {
        // A missing date and an unparseable one both return null.
        if (upcomingProgramStartDate == null) {
            return null;
        }
        try {
            // Parses "yyyy-MM-dd" in Locale.US into midnight of that day in the device's default
            // time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(upcomingProgramStartDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * One check-in weekday as an id, a label and a checked flag.
     */
    public static class CheckInDayCheckbox {
        public String id;
        public String text;
        public boolean checked;
    }

}
