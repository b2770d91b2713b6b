/*
 * Holds screener_json as a plain string; its contents are not mapped here.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ScreenerResponse {

    @JsonProperty("screener_json")
    public String screenerJSON;

}
