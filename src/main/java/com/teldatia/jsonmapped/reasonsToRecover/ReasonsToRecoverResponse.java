/*
 * Top-level JSON response whose "domains" array Jackson maps into a list of ReasonToRecover.
 */
package com.teldatia.jsonmapped.reasonsToRecover;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ReasonsToRecoverResponse {

    @JsonProperty("domains")
    public ArrayList<ReasonToRecover> reasonsToRecover;
}
