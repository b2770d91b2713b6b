/*
 * The notification preferences under the key prefs: e-mail and push switches for clinician
 * messages and for reviewed logs.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class GetNotificationPreferencesResponse {

    public NotificationPreferences prefs;

    /**
     * These are primitive booleans, so any switch the server leaves out reads as off.
     */
    public static class NotificationPreferences {
        @JsonProperty("email_notification_on_clinician_message")
        public boolean emailNotificationOnClinicianMessage;
        @JsonProperty("push_notification_on_clinician_message")
        public boolean pushNotificationOnClinicianMessage;
        @JsonProperty("email_notification_on_logs_reviewed")
        public boolean emailNotificationOnLogsReviewed;
        @JsonProperty("push_notification_on_logs_reviewed")
        public boolean pushNotificationOnLogsReviewed;
    }

}
