/*
 * A display string plus whether the exchange is a fluid one.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ExchangeDefinition {

    public String display;

    @JsonProperty("is_fluid_exchange")
    public boolean isFluidExchange;

}
