/*
 * Text and button labels for the consent screens, in three groups: marketing, service and terms of
 * service. The terms-of-service group has only button labels and no text of its own. Any key left
 * out stays null.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ConsentLanguageResponse {

    @JsonProperty("marketing_text")
    public String marketingText;
    @JsonProperty("marketing_agree_button_text")
    public String marketingAgreeButtonText;
    @JsonProperty("marketing_disagree_button_text")
    public String marketingDisagreeButtonText;
    @JsonProperty("service_text")
    public String serviceText;
    @JsonProperty("service_agree_button_text")
    public String serviceAgreeButtonText;
    @JsonProperty("service_disagree_button_text")
    public String serviceDisagreeButtonText;
    @JsonProperty("tos_agree_button_text")
    public String tosAgreeButtonText;
    @JsonProperty("tos_disagree_button_text")
    public String tosDisagreeButtonText;

}
