/*
 * The messaging disclaimer text and whether the user may dismiss it; false when absent.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class GetMessagingDisclaimer {

    @JsonProperty("messaging_disclaimer")
    public String messagingDisclaimer;
    @JsonProperty("allow_dismiss_messaging_disclaimer")
    public boolean allowDismissMessagingDisclaimer;

}
