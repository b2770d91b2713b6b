/*
 * Goals to review, HTML info text and a save_uuid, as the server sends them.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoalsForReview {

    @JsonProperty("info_html")
    public String infoHtml;
    public Review7Goal[] goals;
    @JsonProperty("save_uuid")
    public String saveUuid;

}
