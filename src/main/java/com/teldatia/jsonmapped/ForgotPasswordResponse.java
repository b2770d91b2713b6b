/*
 * The account's e-mail and a token the server issues for a forgotten password.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ForgotPasswordResponse {

    @JsonProperty("account_email")
    public String accountEmail;
    @JsonProperty("forgot_password_token")
    public String forgotPasswordToken;

}
