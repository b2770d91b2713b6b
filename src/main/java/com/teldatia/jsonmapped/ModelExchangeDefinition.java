/*
 * Names one exchange and flags whether it is a fluid exchange.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelExchangeDefinition {

    public String name;
    @JsonProperty("is_fluid_exchange")
    public boolean isFluidExchange;

}
