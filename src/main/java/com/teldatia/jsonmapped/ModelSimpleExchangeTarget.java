/*
 * JSON-mapped target range for one named exchange, with a flag marking fluid exchanges; it has no
 * behavior.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelSimpleExchangeTarget {

    @JsonProperty(value = "target_min")
    public int targetMin;

    @JsonProperty(value = "target_max")
    public int targetMax;

    @JsonProperty(value = "name")
    public String name;

    @JsonProperty(value = "is_fluid_exchange")
    public boolean isFluidExchange;

}
