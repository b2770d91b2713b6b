/*
 * Holds mood_and_activity_checkin_id, which is null when the key is missing.
 */
package com.teldatia.jsonmapped.checkin;

import org.codehaus.jackson.annotate.JsonProperty;

public class AddCheckInResponse {

    @JsonProperty("mood_and_activity_checkin_id")
    public Integer moodAndActivityCheckinId;

}
