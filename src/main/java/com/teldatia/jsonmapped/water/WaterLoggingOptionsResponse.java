/*
 * Lists the water logging options as Beverage entries, each one only a name.
 */
package com.teldatia.jsonmapped.water;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class WaterLoggingOptionsResponse {

    @JsonProperty("water_logging_options")
    public ArrayList<Beverage> waterLoggingOptions;

}
