/*
 * One flag that tells whether the account is linked with a sponsor.
 */
package com.teldatia.jsonmapped.sponsor;

import org.codehaus.jackson.annotate.JsonProperty;

public class LinkedWithSponsorResponse {

    @JsonProperty("is_linked_with_sponsor")
    public boolean isLinkedWithSponsor;

}
