/*
 * Holds a reason to recover (id, domain name, the user's own text and a list of ImageData) mapped
 * from JSON, and parcels it for Android. The image list is written with writeTypedList and rebuilt
 * with ImageData.CREATOR, so each image goes through ImageData's own parcel code.
 */
package com.teldatia.jsonmapped.reasonsToRecover;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reasons to recover.
 */
public class ReasonToRecover implements Parcelable {

    public String id;

    /**
     * Reason domain.
     */
    @JsonProperty("domain_name")
    public String domainName;


    /**
     * User's reason.
     */
    @JsonProperty("authored_text")
    public String authoredText;
    public ArrayList<ImageData> images;

    public ReasonToRecover() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.domainName);
        dest.writeString(this.authoredText);
        // writeTypedList marks a null list so that createTypedArrayList returns null, which means
        // a missing images array stays null after the round trip.
        dest.writeTypedList(images);
    }

    /**
     * Field order mirrors writeToParcel: three strings, then the typed image list.
     */
    protected ReasonToRecover(Parcel in) {
        this.id = in.readString();
        this.domainName = in.readString();
        this.authoredText = in.readString();
        this.images = in.createTypedArrayList(ImageData.CREATOR);
    }

    public static final Parcelable.Creator<ReasonToRecover> CREATOR = new Parcelable.Creator<ReasonToRecover>() {
        public ReasonToRecover createFromParcel(Parcel source) {
            return new ReasonToRecover(source);
        }

        public ReasonToRecover[] newArray(int size) {
            return new ReasonToRecover[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
