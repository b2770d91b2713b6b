package com.teldatia.dysfunctionalthought;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Answer of add_dysfunctional_thought_log: the id of the saved log.
 */
public class AddDysfunctionalThoughtLogResponse {
    @JsonProperty("log_id")
    public int logId;
}
