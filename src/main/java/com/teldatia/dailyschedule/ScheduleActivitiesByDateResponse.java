package com.teldatia.dailyschedule;

import com.teldatia.jsonmapped.enjoyable.EnjoyableActivitiesResponse;
import com.teldatia.jsonmapped.riskyevents.RiskyEventsResponse;

import org.codehaus.jackson.annotate.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A day's schedule with the ideas offered per start time and the planned enjoyable activities and
 * risky events of that day.
 */
public class ScheduleActivitiesByDateResponse {
    @JsonProperty("day_schedule")
    public DailySchedule daySchedule;

    @JsonProperty("ideas_by_start_time_HHmm")
    public HashMap<String, ArrayList<String>> ideasByStartTimeHHmm = new HashMap<>();

    @JsonProperty("enjoyable_activities")
    public ArrayList<EnjoyableActivitiesResponse.EnjoyableActivity> enjoyableActivities = new ArrayList<>();

    @JsonProperty("risky_events")
    public ArrayList<RiskyEventsResponse.RiskyEvent> riskyEvents = new ArrayList<>();
}
