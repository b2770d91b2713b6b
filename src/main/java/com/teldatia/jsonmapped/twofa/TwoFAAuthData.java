/*
 * Holds the approved two-factor login token string from the answer.
 */
package com.teldatia.jsonmapped.twofa;

import org.codehaus.jackson.annotate.JsonProperty;

public class TwoFAAuthData {

    @JsonProperty("login_2fa_approved_secret_token")
    public String login2FApprovedSecretToken;

}
