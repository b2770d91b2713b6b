package com.teldatia.anxietyepisode;

import com.teldatia.sahttp.SAHTTPDelegate;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Answer of add_anxiety_episode_log. A failed request is reported as a response with success
 * false and the failure type set.
 */
public class AddAnxietyEpisodeResponse {
    @JsonProperty("success")
    public boolean success;

    @JsonProperty("anxiety_episode_log_id")
    public Integer anxietyEpisodeLogId;

    @JsonIgnore
    public SAHTTPDelegate.FailureType failureType;
}
