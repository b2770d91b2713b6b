/*
 * A water log's beverage, its container, and whether it counts toward the goal; that flag may be
 * null.
 */
package com.teldatia.jsonmapped.water;

import org.codehaus.jackson.annotate.JsonProperty;

public class WaterLogDetails {

    public String beverage;
    public String container;
    @JsonProperty("counts_toward_goal")
    public Boolean countsTowardGoal;

}
