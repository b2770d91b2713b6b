/*
 * Reports a member ID save: whether validation of the entered data failed, whether a date of birth
 * is needed, and a message.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class UnitedSaveMemberIDResponse {

    @JsonProperty("validate_of_patient_entered_data_failed")
    public boolean validateOfPatientEnteredDataFailed;
    @JsonProperty("requires_date_of_birth")
    public boolean requiresDateOfBirth;
    public String message;

}
