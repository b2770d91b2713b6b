/*
 * An option with an id, text, an optional details prompt and a list of ImageOption entries, mapped
 * from JSON and made Parcelable so that the nested images travel with it.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class DomainOption implements Parcelable {

    public String id;
    public String text;
    @JsonProperty(value = "details_prompt")
    public String detailsPrompt;
    @JsonProperty(value = "image_options")
    public ArrayList<ImageOption> imageOptions;

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Creator<DomainOption> CREATOR = new Creator<DomainOption>() {
        @Override
        public DomainOption createFromParcel(Parcel in) {
            return new DomainOption(in);
        }

        @Override
        public DomainOption[] newArray(int size) {
            return new DomainOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(detailsPrompt);
        // writeTypedList writes the list size and then each ImageOption through its own
        // writeToParcel, so the ImageOption layout becomes part of this one.
        dest.writeTypedList(imageOptions);
    }

    public DomainOption() { }

    protected DomainOption(Parcel in) {
        id = in.readString();
        text = in.readString();
        detailsPrompt = in.readString();
        // Rebuilds the list through ImageOption.CREATOR; it is read last because it was written
        // last.
        imageOptions = in.createTypedArrayList(ImageOption.CREATOR);
    }

}
