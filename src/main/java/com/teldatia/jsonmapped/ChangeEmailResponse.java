/*
 * Adds two boxed outcome flags to the inherited account fields, so a single reply carries both.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ChangeEmailResponse extends AccountV2Details {

    @JsonProperty("account_already_exists")
    public Boolean accountAlreadyExists;
    @JsonProperty("verification_email_sent")
    public Boolean verificationEmailSent;

}
