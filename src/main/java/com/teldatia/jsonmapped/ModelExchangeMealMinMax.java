/*
 * JSON-mapped pair of integer bounds, used as the per-meal entries of ModelExchangeDayTarget.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelExchangeMealMinMax {

    @JsonProperty(value = "max")
    public int max;

    @JsonProperty(value = "min")
    public int min;

}
