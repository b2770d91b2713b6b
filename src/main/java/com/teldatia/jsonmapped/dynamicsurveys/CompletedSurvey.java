/*
 * Gives a survey's id and name with its answers, one EntryAnswer per entry id and answer string.
 */
package com.teldatia.jsonmapped.dynamicsurveys;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class CompletedSurvey {

    @JsonProperty("survey_id")
    public String surveyId;
    @JsonProperty("survey_name")
    public String surveyName;
    public ArrayList<EntryAnswer> answers;

}
