/*
 * Describes an image by its remote path and int width and height, mapped from JSON and parcelled
 * as one string followed by two ints.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ImageOption implements Parcelable {

    @JsonProperty(value = "remote_path")
    public String remotePath;
    public int width;
    public int height;

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Creator<ImageOption> CREATOR = new Creator<ImageOption>() {
        @Override
        public ImageOption createFromParcel(Parcel in) {
            return new ImageOption(in);
        }

        @Override
        public ImageOption[] newArray(int size) {
            return new ImageOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remotePath);
        // Width comes before height; both are ints, so swapping the order in only one of the two
        // methods would silently swap the dimensions.
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public ImageOption() { }

    protected ImageOption(Parcel in) {
        remotePath = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

}
