/*
 * Whether the account was created, plus the security question options as a string array.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreateAccountResponse {

    @JsonProperty("account_created")
    public Boolean accountCreated;
    @JsonProperty("security_question_options")
    public String[] securityQuestionOptions;

}
