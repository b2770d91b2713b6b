/*
 * Pairs an id with display text. Jackson fills both public fields by matching JSON keys to the
 * field names, and the Parcelable methods copy the two strings with id first.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class TextWithId implements Parcelable {
    public String id;
    public String text;

    public TextWithId() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
    }

    public static final Parcelable.Creator<TextWithId> CREATOR = new Parcelable.Creator<TextWithId>() {
        // Rebuilds the object through the protected Parcel constructor, which reads in the order
        // writeToParcel wrote.
        public TextWithId createFromParcel(Parcel in) {
            return new TextWithId(in);
        }

        public TextWithId[] newArray(int size) {
            return new TextWithId[size];
        }
    };

    protected TextWithId(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
    }
}
