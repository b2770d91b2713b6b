/*
 * One liked affirmation, either text or image, mapped by Jackson from JSON.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class AffirmationLike {

    public int ref;
    public String text;
    @JsonProperty("image_url")
    public String imageUrl;
    @JsonProperty("image_width")
    public int imageWidth;
    @JsonProperty("image_height")
    public int imageHeight;
    @JsonProperty("visual_order_weight")
    public int visualOrderWeight;

    /**
     * JsonIgnore keeps Jackson from treating this is-method as an "image" property; a null or
     * empty URL means a text affirmation.
     */
    @JsonIgnore
    public boolean isImage() {
        return imageUrl != null && imageUrl.length() > 0;
    }

}
