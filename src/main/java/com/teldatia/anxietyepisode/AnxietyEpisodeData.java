/*
 * Carries the fields of one anxiety episode log as Jackson-mapped public fields. Each JSON key is
 * given explicitly, so renaming a Java field leaves the wire format unchanged.
 */
package com.teldatia.anxietyepisode;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

import java.util.ArrayList;

/**
 * One anxiety episode as sent to add_anxiety_episode_log. Unset fields are left out of the JSON.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AnxietyEpisodeData {
    @JsonProperty("local_time")
    public String localTime;

    @JsonProperty("logged_at_local_time")
    public String loggedAtLocalTime;

    @JsonProperty("is_happening_now")
    public Boolean isHappeningNow;

    @JsonProperty("physical_symptoms")
    public ArrayList<String> physicalSymptoms;

    @JsonProperty("worries")
    public String worries;

    @JsonProperty("safety_behaviors")
    public String safetyBehaviors;

    @JsonProperty("duration_minutes")
    public Integer durationMinutes;

    @JsonProperty("distress_level")
    public Integer distressLevel;

    @JsonProperty("how_happy_with_response")
    public Integer howHappyWithResponse;

    @JsonProperty("attached_trigger_log_ids")
    public ArrayList<Integer> attachedTriggerLogIds;

    /**
     * Set only when the entry edits an earlier log; left null, the key is dropped from the JSON
     * for a new entry.
     */
    @JsonProperty("edit_of_anxiety_episode_log_id")
    public Integer editOfAnxietyEpisodeLogId;
}
