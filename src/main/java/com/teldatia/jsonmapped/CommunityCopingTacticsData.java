/*
 * The list of community coping tactics under the key coping_tactics.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommunityCopingTacticsData {

    @JsonProperty("coping_tactics")
    public ArrayList<CommunityCopingTactic> copingTactics;

}
