package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The patient's clinician links as the server holds them, the answer to the link/invite calls:
 * links made or asked for by the patient, invites from clinicians waiting for an answer, and the
 * dashboard links and invites.
 */
public class LinkData {

    public ArrayList<Link> links;
    @JsonProperty("link_invites")
    public LinkInvites linkInvites;
    @JsonProperty("dashboard_links")
    public ArrayList<DashboardLink> dashboardLinks;
    @JsonProperty("dashboard_invites")
    public ArrayList<DashboardInvite> dashboardInvites;

    /**
     * One link with a clinician. status is "linked", or "outstanding" while the clinician has not
     * answered the patient's invite.
     */
    public static class Link {
        public int ref;
        public String status;
        @JsonProperty("physician_name")
        public String physicianName;
        @JsonProperty("physician_email")
        public String physicianEmail;
        @JsonProperty("link_code")
        public String linkCode;
        @JsonProperty("clinic_name")
        public String clinicName;
        @JsonProperty("created_seconds_ago")
        public Long createdSecondsAgo;
        @JsonProperty("expectation_text")
        public String expectationText;
        @JsonProperty("custom_message")
        public String customMessage;
    }

    public static class LinkInvites {
        @JsonProperty("invites_to_accept_or_reject")
        public ArrayList<InviteFromPhysician> invitesToAcceptOrReject;
    }
}
