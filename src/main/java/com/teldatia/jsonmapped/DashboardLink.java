/*
 * An existing link to a clinic; createdSecondsAgo is a boxed Long and is null when absent.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class DashboardLink {

    public int ref;
    @JsonProperty("display_name")
    public String displayName;
    @JsonProperty("clinic_name")
    public String clinicName;
    @JsonProperty("created_seconds_ago")
    public Long createdSecondsAgo;

}
