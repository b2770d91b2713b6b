/*
 * Holds a program template, meaning its id, name, description and module list, mapped from JSON by
 * field name and passable through a Parcel.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProgramTemplate implements Parcelable {
    public String id;
    public String name;
    public String description;
    public ArrayList<ProgramModule> modules;

    public ProgramTemplate() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // Each module writes its own goals and skills lists inside this list, so the whole tree
        // travels in one parcel; a null list is read back as null.
        dest.writeTypedList(this.modules);
    }

    protected ProgramTemplate(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.modules = in.createTypedArrayList(ProgramModule.CREATOR);
    }

    public static final Creator<ProgramTemplate> CREATOR = new Creator<ProgramTemplate>() {
        @Override
        public ProgramTemplate createFromParcel(Parcel source) {
            return new ProgramTemplate(source);
        }

        @Override
        public ProgramTemplate[] newArray(int size) {
            return new ProgramTemplate[size];
        }
    };
}
