/*
 * An image's numeric id and url, mapped from JSON and passed between Android components as a
 * Parcelable.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageData implements Parcelable {

    public int id;
    public String url;

    public ImageData() {
    }

    /**
     * The int comes first and the string second, matching writeToParcel; any change must be made
     * on both sides.
     */
    protected ImageData(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
    }

    public static final Creator<ImageData> CREATOR = new Creator<ImageData>() {
        @Override
        public ImageData createFromParcel(Parcel in) {
            return new ImageData(in);
        }

        @Override
        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };

}
