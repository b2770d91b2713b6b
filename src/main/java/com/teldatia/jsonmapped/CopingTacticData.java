package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CopingTacticData {

    @JsonProperty("self_help_coping_tactics")
    public ArrayList<CopingTactic> selfHelpCopingTactics;
    @JsonProperty("assigned_coping_tactics")
    public ArrayList<CopingTactic> assignedCopingTactics;
    public ArrayList<CopingTacticTemplate> templates;
    /**
     * The template categories offered for picking a template, as the tags of the templates.
     */
    public ArrayList<String> categories;
    @JsonProperty("coping_tactic_show_conditions")
    public ArrayList<CopingTacticShowCondition> copingTacticShowConditions;

}
