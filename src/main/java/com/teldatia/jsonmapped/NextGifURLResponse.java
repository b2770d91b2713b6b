/*
 * Holds the single next_gif_url string from the server's answer.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class NextGifURLResponse {

    @JsonProperty("next_gif_url")
    public String nextGifURL;

}
