/*
 * Carries a text with an image URL taken from the image_url JSON key, and moves both through a
 * Parcel as two strings, with text first.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class TextWithImageUrl implements Parcelable {
    public String text;

    @JsonProperty("image_url")
    public String imageUrl;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the fields.
     * The CREATOR uses the protected Parcel constructor instead.
     */
    public TextWithImageUrl() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
    }

    public static final Parcelable.Creator<TextWithImageUrl> CREATOR = new Parcelable.Creator<TextWithImageUrl>() {
        public TextWithImageUrl createFromParcel(Parcel in) {
            return new TextWithImageUrl(in);
        }

        public TextWithImageUrl[] newArray(int size) {
            return new TextWithImageUrl[size];
        }
    };

    protected TextWithImageUrl(Parcel in) {
        this.text = in.readString();
        this.imageUrl = in.readString();
    }
}
