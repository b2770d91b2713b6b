/*
 * One flag: whether marketing consent is given; false when absent.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class GDPRHasMarketingConsent {

    @JsonProperty("has_marketing_consent")
    public boolean hasMarketingConsent;

}
