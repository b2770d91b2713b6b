/*
 * A custom question's name and read-only flag, readable from JSON by Jackson and passable between
 * Android components as a Parcelable.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A question the user added to the log form.
 */
public class CustomQuestionDefinition implements Parcelable {

    public String name;
    @JsonProperty("read_only")
    public boolean readOnly;

    public CustomQuestionDefinition() {
    }

    /**
     * Reads the name, then the flag, in the same order writeToParcel writes them; any change must
     * be made in both places.
     */
    protected CustomQuestionDefinition(Parcel in) {
        this.name = in.readString();
        this.readOnly = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag goes out as one byte, 1 or 0.
        dest.writeByte(this.readOnly ? (byte) 1 : (byte) 0);
    }

    /**
     * Android needs this static CREATOR to rebuild the question from a Parcel.
     */
    public static final Creator<CustomQuestionDefinition> CREATOR = new Creator<CustomQuestionDefinition>() {
        @Override
        public CustomQuestionDefinition createFromParcel(Parcel in) {
            return new CustomQuestionDefinition(in);
        }

        @Override
        public CustomQuestionDefinition[] newArray(int size) {
            return new CustomQuestionDefinition[size];
        }
    };

}
