/*
 * A template for a coping tactic; isHeading is a boxed Boolean and is null when absent.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CopingTacticTemplate {

    public String name;
    public String description;
    public String tag;
    public ArrayList<String> examples;
    @JsonProperty("is_heading")
    public Boolean isHeading;

}
