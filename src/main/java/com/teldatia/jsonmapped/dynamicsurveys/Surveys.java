/*
 * Holds a title and a list of surveys read from the survey_list key.
 */
package com.teldatia.jsonmapped.dynamicsurveys;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class Surveys {

    public String title;
    @JsonProperty("survey_list")
    public ArrayList<Survey> surveyList;

}
