/*
 * Describes one profile offered for restore: its uid, log and link counts, age in days, days since
 * the last log, lock state and security answers. Int fields the JSON omits read as 0.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestoreProfile {

    @JsonProperty("patient_uid")
    public String patientUid;
    @JsonProperty("log_count")
    public int logCount;
    @JsonProperty("link_count")
    public int linkCount;
    @JsonProperty("created_days_ago")
    public int createdDaysAgo;
    @JsonProperty("last_log_days_ago")
    public int lastLogDaysAgo;
    public boolean locked;
    @JsonProperty("security_answers")
    public ArrayList<RestoreSecurityAnswer> securityAnswers;

}
