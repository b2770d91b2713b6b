/*
 * Jackson mapping for the server's list of completed questionnaires. Each record holds its id, its
 * age in seconds, its type string, its score and the question-and-answer pairs shown on the detail
 * screen.
 */
package com.teldatia.medicalquestionnaires;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class MedicalQuestionnairesResponse {
    
    @JsonProperty("questionnaires")
    public ArrayList<MedicalQuestionnaire> questionnaires;
    
    public static class MedicalQuestionnaire {
       
        
        /**
         * Fields without annotations map by their own names: id, question and answer. answer may
         * be absent, and the detail screen handles null.
         */
        public static class IdQuestionAnswer {
    
            public String id;  // should this be an int?
    
            public String question;
    
            public ArrayList<String> answer;
        }
        
        @JsonProperty("id")
        public int id;
        
        @JsonProperty("seconds_ago")
        public int secondsAgo;
        
        @JsonProperty("questionnaire_type")
        public String questionnaireType; // should this be an enum?
        
        @JsonProperty("score")
        public int score;
        
        /**
         * Package-private and filled from the JSON key "question_and_answers".
         */
        @JsonProperty("question_and_answers")
        ArrayList<IdQuestionAnswer> questionsAndAnswers;
    }
}
