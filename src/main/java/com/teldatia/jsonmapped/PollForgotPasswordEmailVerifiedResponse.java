/*
 * Carries the security questions as a string array read from security_questions.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class PollForgotPasswordEmailVerifiedResponse {

    @JsonProperty("security_questions")
    public String[] securityQuestions;

}
