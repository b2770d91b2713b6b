/*
 * Holds one quick link entry mapped from JSON, with Jackson filling each public field from its
 * named key.
 */
package com.teldatia.jsonmapped.insurer;

import org.codehaus.jackson.annotate.JsonProperty;

public class InsurerQuickLink {

    public String name;

    @JsonProperty("search_text")
    public String searchText;

    @JsonProperty("do_search")
    public Boolean doSearch;

    @JsonProperty("do_member_lookup")
    public Boolean doMemberLookup;

}
