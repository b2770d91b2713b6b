package com.teldatia.jsonmapped;

import android.content.res.Resources;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A coping skill of the patient: self-help, assigned by a clinician or from the program.
 */
public class CopingTactic {

    public String name;
    public String description;
    public String tag;
    public ArrayList<String> examples;
    @JsonProperty("show_conditions")
    public ArrayList<CopingTacticShowCondition> showConditions;
    @JsonProperty("is_assigned")
    public boolean isAssigned;
    @JsonProperty("physician_name")
    public String physicianName;

    /**
     * The examples as a dashed list, one a line ("- a\n- b"); empty when there are none.
     */
    public String examplesTextBlock(Resources resources) {
        StringBuilder builder = new StringBuilder();
        if (examples != null) {
            for (String example : examples) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append("- ").append(example);
            }
        }
        return builder.toString();
    }

}
