/*
 * Says whether the verification email was sent; the flag is null when the key is absent.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ResendVerificationEmailResponse {

    @JsonProperty("verification_email_sent")
    public Boolean verificationEmailSent;

}
