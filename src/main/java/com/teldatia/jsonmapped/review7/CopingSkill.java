/*
 * A coping skill with an id, name and description that Jackson maps from JSON and Android can pass
 * between components as a Parcelable.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class CopingSkill implements Parcelable {

    public String id;
    public String name;
    public String description;

    public CopingSkill() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: id, name, description.
     * Changing one order without the other swaps the fields.
     */
    protected CopingSkill(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    /**
     * Android uses CREATOR to rebuild one CopingSkill, or an array of them, from a Parcel.
     */
    public static final Creator<CopingSkill> CREATOR = new Creator<CopingSkill>() {
        @Override
        public CopingSkill createFromParcel(Parcel in) {
            return new CopingSkill(in);
        }

        @Override
        public CopingSkill[] newArray(int size) {
            return new CopingSkill[size];
        }
    };

}
