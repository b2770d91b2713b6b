/*
 * Holds the preview_url string that the letter preview answer carries.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class PreviewAppreciationLetterResponse {

    @JsonProperty("preview_url")
    public String previewUrl;

}
