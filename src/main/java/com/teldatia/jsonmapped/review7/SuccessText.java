/*
 * Maps a JSON object with an id, a text and its text_as_you variant onto fields through Jackson,
 * and stores it in a Parcel as three strings.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SuccessText implements Parcelable {
    public String id;

    public String text;

    @JsonProperty("text_as_you")
    public String textAsYou;


    public SuccessText() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go in the order id, text, textAsYou, and the Parcel constructor reads them
        // back by position, so a null field comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.textAsYou);
    }

    public static final Parcelable.Creator<SuccessText> CREATOR = new Parcelable.Creator<SuccessText>() {
        public SuccessText createFromParcel(Parcel in) {
            return new SuccessText(in);
        }

        public SuccessText[] newArray(int size) {
            return new SuccessText[size];
        }
    };

    protected SuccessText(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.textAsYou = in.readString();
    }
}
