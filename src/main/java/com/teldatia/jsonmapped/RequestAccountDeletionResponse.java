/*
 * Holds the seconds left before the account is deleted; a missing key reads as 0.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class RequestAccountDeletionResponse {

    @JsonProperty("number_of_seconds_until_account_deleted")
    public int numberOfSecondsUntilAccountDeleted;

}
