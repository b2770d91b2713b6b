/*
 * A clinic's invitation to the dashboard; invitedSecondsAgo is a boxed Long, null when the server
 * omits it.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class DashboardInvite {

    public int ref;
    @JsonProperty("clinic_name")
    public String clinicName;
    @JsonProperty("invited_seconds_ago")
    public Long invitedSecondsAgo;
    @JsonProperty("custom_message")
    public String customMessage;

}
