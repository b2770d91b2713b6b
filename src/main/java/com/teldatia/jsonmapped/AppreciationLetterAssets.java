/*
 * Images, message titles and templates for an appreciation letter. maxMessageLength is a primitive
 * int, so it reads 0 when the key is absent.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class AppreciationLetterAssets {

    @JsonProperty("image_urls")
    public ArrayList<String> imageUrls;
    @JsonProperty("message_titles")
    public ArrayList<String> messageTitles;
    @JsonProperty("message_templates")
    public ArrayList<String> messageTemplates;
    @JsonProperty("max_message_length")
    public int maxMessageLength;

}
