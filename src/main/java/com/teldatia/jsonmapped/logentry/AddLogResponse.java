/*
 * Holds the log_id int from the answer; a missing key reads as 0.
 */
package com.teldatia.jsonmapped.logentry;

import org.codehaus.jackson.annotate.JsonProperty;

public class AddLogResponse {

    @JsonProperty("log_id")
    public int logId;

}
