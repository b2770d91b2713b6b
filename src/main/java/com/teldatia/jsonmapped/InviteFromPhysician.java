/*
 * An invitation from a physician, with a link code and the clinic name. Each of three options
 * (auto dashboard, phone number and passcode lock) comes as a boxed Boolean with its own
 * disclosure text. A Boolean left out of the JSON stays null, which is distinct from false.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class InviteFromPhysician {

    public int ref;
    @JsonProperty("physician_name")
    public String physicianName;
    @JsonProperty("physician_link_code")
    public String physicianLinkCode;
    @JsonProperty("clinic_name")
    public String clinicName;
    @JsonProperty("invited_seconds_ago")
    public Long invitedSecondsAgo;
    @JsonProperty("custom_message")
    public String customMessage;
    @JsonProperty("auto_dashboard")
    public Boolean autoDashboard;
    @JsonProperty("auto_dashboard_disclosure_text")
    public String autoDashboardDisclosureText;
    @JsonProperty("require_phone_number")
    public Boolean requirePhoneNumber;
    @JsonProperty("require_phone_number_disclosure_text")
    public String requirePhoneNumberDisclosureText;
    @JsonProperty("require_passcode_lock")
    public Boolean requirePasscodeLock;
    @JsonProperty("require_passcode_lock_disclosure_text")
    public String requirePasscodeLockDisclosureText;

}
