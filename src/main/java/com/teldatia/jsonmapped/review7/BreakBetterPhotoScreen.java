/*
 * Holds the data for the screen type BREAK_BETTER_PHOTO: an image set id and a list of images,
 * mapped by Jackson and parceled for Android. getScreenType lets code that holds a Review7Screen
 * tell which screen it has. The inherited id is parceled first, ahead of this class's own fields.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON mapped object for the break better photo screen.
 */
public class BreakBetterPhotoScreen extends Review7Screen implements Parcelable {


    @JsonProperty("image_set_id")
    public String imageSetId;
    public ArrayList<ImageData> images;


    public BreakBetterPhotoScreen() {
    }

    @Override
    public ScreenType getScreenType() {
        return ScreenType.BREAK_BETTER_PHOTO;
    }

    /**
     * Writes id, imageSetId and then the typed image list; the Parcel constructor reads them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.imageSetId);
        dest.writeTypedList(this.images);
    }

    /**
     * Sets the inherited id directly from the first string, then rebuilds the images with
     * ImageData.CREATOR.
     */
    protected BreakBetterPhotoScreen(Parcel in) {
        this.id = in.readString();
        this.imageSetId = in.readString();
        this.images = in.createTypedArrayList(ImageData.CREATOR);
    }


    public static final Parcelable.Creator<BreakBetterPhotoScreen> CREATOR = new Parcelable.Creator<BreakBetterPhotoScreen>() {
        public BreakBetterPhotoScreen createFromParcel(Parcel source) {
            return new BreakBetterPhotoScreen(source);
        }

        public BreakBetterPhotoScreen[] newArray(int size) {
            return new BreakBetterPhotoScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
