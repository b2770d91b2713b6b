/*
 * Holds a named list of strings, mapped from JSON by field name and used as a subsection inside
 * BariatricStageSection.
 */
package com.teldatia.jsonmapped.bariatric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SimpleSection implements Parcelable {
    public String name;
    public ArrayList<String> entries;

    public SimpleSection() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Written as a string list and read back with createStringArrayList, so a null entries
        // list stays null and element order is kept.
        dest.writeStringList(this.entries);
    }

    protected SimpleSection(Parcel in) {
        this.name = in.readString();
        this.entries = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SimpleSection> CREATOR = new Parcelable.Creator<SimpleSection>() {
        public SimpleSection createFromParcel(Parcel source) {
            return new SimpleSection(source);
        }

        public SimpleSection[] newArray(int size) {
            return new SimpleSection[size];
        }
    };
}
