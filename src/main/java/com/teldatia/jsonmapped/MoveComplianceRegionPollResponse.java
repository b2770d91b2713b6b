/*
 * Two Boolean flags, still_going and completed, each left null when the JSON omits it.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class MoveComplianceRegionPollResponse {

    @JsonProperty("still_going")
    public Boolean stillGoing;
    public Boolean completed;

}
