package com.teldatia.triggered;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A feeling as logged: which one, its name then, where it sat on its scale (0..1) and the name of
 * the chosen tick. Passed between screens and sent to the server as JSON.
 */
public class ModelFeeling {
    @JsonProperty("id")
    public String theId;

    @JsonProperty("display_name")
    public String displayName;

    @JsonProperty("value")
    public float value;

    @JsonProperty("tick_name")
    public String tickName;

    public ModelFeeling() {
    }
}
