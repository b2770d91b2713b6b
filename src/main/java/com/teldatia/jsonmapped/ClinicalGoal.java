/*
 * A clinical goal as JSON. id is a boxed Long, so it is null when absent, and dates holds strings
 * exactly as the server sends them.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ClinicalGoal {

    public Long id;
    public String name;
    public String description;
    public ArrayList<String> dates;
    /** The weekdays it is scheduled on, Monday first. */
    public ArrayList<Boolean> days;
    @JsonProperty("reminder_enabled")
    public boolean reminderEnabled;
    /** "HHmm". */
    @JsonProperty("reminder_time")
    public String reminderTime;

}
