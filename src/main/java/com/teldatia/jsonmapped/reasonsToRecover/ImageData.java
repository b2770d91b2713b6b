/*
 * Holds one image's metadata (type, width, height, url and JPEG data as a string), which Jackson
 * fills from JSON and Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the fields in the same fixed order, and CREATOR calls that
 * constructor.
 */
package com.teldatia.jsonmapped.reasonsToRecover;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Image component associate with a reason to recover.
 *
 * @see ReasonToRecover
 */
public class ImageData implements Parcelable {

    /**
     * Image's type.
     */
    public String type;

    /**
     * Image's width.
     */
    public int width;

    /**
     * Image's height.
     */
    public int height;

    /**
     * Image url.
     */
    public String url;

    /**
     * Image's JPEG data.
     */
    @JsonProperty("jpeg_data")
    public String jpegData;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the public
     * fields from JSON.
     */
    public ImageData() {
    }

    /**
     * Writes type, width, height, url, jpegData in that order; adding or reordering a field means
     * changing the Parcel constructor to match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.url);
        dest.writeString(this.jpegData);
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch shifts values into the wrong
     * fields.
     */
    protected ImageData(Parcel in) {
        this.type = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.url = in.readString();
        this.jpegData = in.readString();
    }

    /**
     * Android finds the creator through the name CREATOR, and ReasonToRecover passes it to
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<ImageData> CREATOR = new Parcelable.Creator<ImageData>() {
        public ImageData createFromParcel(Parcel source) {
            return new ImageData(source);
        }

        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
