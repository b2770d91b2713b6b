/*
 * A shared coping tactic with its vote count and whether voting is allowed.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommunityCopingTactic {

    public int id;
    public String text;
    public int votes;
    @JsonProperty("allow_vote")
    public boolean allowVote;

}
