/*
 * Jackson target for a security-answer reply: two Boolean flags and a token string, each left null
 * when its key is absent.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ForgotPasswordSecurityResponse {
  @JsonProperty("incorrect_answers")
  public Boolean incorrectAnswers;
  @JsonProperty("too_many_incorrect")
  public Boolean tooManyIncorrect;
  @JsonProperty("set_password_and_login_token")
  public String setPasswordAndLoginToken;
}
