/*
 * Bundles the coping tactic data with the program's skills, both read from one server reply.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CopingTacticsResponse {

    @JsonProperty("coping_tactic_data")
    public CopingTacticData copingTacticData;
    @JsonProperty("program_skills")
    public ArrayList<CopingTactic> programSkills;

}
