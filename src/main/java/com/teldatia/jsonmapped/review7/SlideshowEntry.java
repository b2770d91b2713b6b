/*
 * Holds one slideshow item from JSON, an image URL with its height, width and caption text, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the four fields in the same order.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SlideshowEntry implements Parcelable {
    @JsonProperty("image_url")
    public String imageUrl;

    @JsonProperty("image_height")
    public int imageHeight;

    @JsonProperty("image_width")
    public int imageWidth;

    public String text;


    public SlideshowEntry() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width is written before height here and read in that order in the Parcel constructor;
        // changing only one side would swap the two sizes when the object is rebuilt.
        dest.writeString(this.imageUrl);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        dest.writeString(this.text);
    }

    public static final Parcelable.Creator<SlideshowEntry> CREATOR = new Parcelable.Creator<SlideshowEntry>() {
        public SlideshowEntry createFromParcel(Parcel in) {
            return new SlideshowEntry(in);
        }

        public SlideshowEntry[] newArray(int size) {
            return new SlideshowEntry[size];
        }
    };

    protected SlideshowEntry(Parcel in) {
        this.imageUrl = in.readString();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        this.text = in.readString();
    }
}
