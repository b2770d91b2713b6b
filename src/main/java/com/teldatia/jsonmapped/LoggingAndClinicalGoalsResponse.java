/*
 * Carries two parts in one answer: the logging goals object and the list of clinical goals.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoggingAndClinicalGoalsResponse {

    @JsonProperty("logging_goals")
    public LoggingGoals loggingGoals;
    @JsonProperty("clinical_goals")
    public ArrayList<ClinicalGoal> clinicalGoals;

}
