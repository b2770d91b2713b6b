/*
 * Jackson-mapped holder for insurer texts, a list of insurer names and a list of quick links, each
 * field filled from the JSON key in its annotation.
 */
package com.teldatia.jsonmapped.insurer;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class UsaHealthInsuranceDetails {

    @JsonProperty("info_title")
    public String infoTitle;

    @JsonProperty("info_text")
    public String infoText;

    @JsonProperty("insurer_names")
    public ArrayList<String> insurerNames;

    @JsonProperty("search_button_text")
    public String searchButtonText;

    @JsonProperty("insurer_name")
    public String insurerName;

    @JsonProperty("united_member_details_text")
    public String unitedMemberDetailsText;

    /**
     * Each element is bound as an InsurerQuickLink, so the keys inside follow that class's
     * mappings.
     */
    @JsonProperty("insurer_quick_links")
    public ArrayList<InsurerQuickLink> insurerQuickLinks;

}
