/*
 * Returns a public uuid and a three-digit code, both as strings, so a code such as 007 keeps its
 * leading zeros.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestoreProfileIdentityEmailResponse {

    @JsonProperty("public_uuid")
    public String publicUuid;
    @JsonProperty("three_digit_code")
    public String threeDigitCode;

}
