/*
 * The URL of an image affirmation, under image_affirmation_url.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class ImageAffirmationResponse {

    @JsonProperty("image_affirmation_url")
    public String imageAffirmationUrl;

}
