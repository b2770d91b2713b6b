/*
 * Wraps one clinician under the clinician_details key; the nested ClinicianDetails class holds the
 * id, name and profession.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class PostDischargeClinicianDetails {

    @JsonProperty("clinician_details")
    public ClinicianDetails clinicianDetails;

    public static class ClinicianDetails {
        public int id;
        public String name;
        public String profession;
    }

}
