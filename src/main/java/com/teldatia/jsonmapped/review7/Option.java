/*
 * A selectable answer option with an id, text and selected state, which survives parceling between
 * Android components.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class Option implements Parcelable {

    public String id;
    public String text;
    public boolean selected;

    public Option() {
    }

    /**
     * The boolean travels as a byte: writeToParcel writes 1 or 0, and any nonzero byte reads back
     * as true. The fields are read in the order they are written.
     */
    protected Option(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

}
