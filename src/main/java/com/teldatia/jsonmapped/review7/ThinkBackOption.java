/*
 * Describes one selectable option with an id, a label and two reflect-header strings, read from
 * JSON and passed between components as a Parcel. ThinkingBackScreen keeps a list of these and
 * rebuilds it through the CREATOR below.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ThinkBackOption implements Parcelable {
    public String id;
    public String text;

    @JsonProperty("reflect_header_text")
    public String reflectHeaderText;

    @JsonProperty("reflect_header_single_text")
    public String reflectHeaderSingleText;


    public ThinkBackOption() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings: id, text, reflectHeaderText, then reflectHeaderSingleText.
        // ThinkingBackScreen's createTypedArrayList relies on the constructor reading exactly as
        // many strings as are written here.
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.reflectHeaderText);
        dest.writeString(this.reflectHeaderSingleText);
    }

    public static final Parcelable.Creator<ThinkBackOption> CREATOR = new Parcelable.Creator<ThinkBackOption>() {
        public ThinkBackOption createFromParcel(Parcel in) {
            return new ThinkBackOption(in);
        }

        public ThinkBackOption[] newArray(int size) {
            return new ThinkBackOption[size];
        }
    };

    protected ThinkBackOption(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.reflectHeaderText = in.readString();
        this.reflectHeaderSingleText = in.readString();
    }
}
