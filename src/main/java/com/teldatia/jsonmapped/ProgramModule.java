/*
 * Models a program module that Jackson fills from JSON and that Android can pass through a Parcel.
 * A module holds two lists of parts, goals and skills, which share the fields and parcel layout of
 * the abstract ProgramPart and differ only in their CREATOR. writeToParcel and the Parcel
 * constructor must move fields in the same order. The nested lists are written element by element
 * with no class name, so each list is read back with the CREATOR of its own element type.
 */
package com.teldatia.jsonmapped;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProgramModule implements Parcelable {
    public String id;
    public String text;
    public boolean checked;
    public ArrayList<ProgramGoal> goals;
    public ArrayList<ProgramSkill> skills;
    /**
     * Maps the JSON key from_template_id; the other fields take their JSON keys from their own
     * names.
     */
    @JsonProperty("from_template_id")
    public String fromTemplateId;

    public ProgramModule() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        // writeTypedList records a null list as a -1 length, so a module with no goals comes back
        // with goals null, while an empty list comes back empty.
        dest.writeTypedList(this.goals);
        dest.writeTypedList(this.skills);
        dest.writeString(this.fromTemplateId);
    }

    protected ProgramModule(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.checked = in.readByte() != 0;
        // Reading with ProgramGoal.CREATOR is what makes each element a ProgramGoal. Swapping the
        // two CREATORs here would build the lists with the wrong types and raise no error, since
        // both write the same bytes through ProgramPart.
        this.goals = in.createTypedArrayList(ProgramGoal.CREATOR);
        this.skills = in.createTypedArrayList(ProgramSkill.CREATOR);
        this.fromTemplateId = in.readString();
    }

    public static final Creator<ProgramModule> CREATOR = new Creator<ProgramModule>() {
        @Override
        public ProgramModule createFromParcel(Parcel source) {
            return new ProgramModule(source);
        }

        @Override
        public ProgramModule[] newArray(int size) {
            return new ProgramModule[size];
        }
    };

    public static abstract class ProgramPart implements Parcelable {
        public String id;
        public String name;
        public String description;
        public boolean checked;

        public ProgramPart() {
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
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the four fields in the order this class's writeToParcel writes them; subclasses
         * reach it only through super(in), so they add nothing to the layout.
         */
        protected ProgramPart(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.description = in.readString();
            this.checked = in.readByte() != 0;
        }
    }

    public static class ProgramGoal extends ProgramPart {
        public ProgramGoal() {
            super();
        }

        protected ProgramGoal(Parcel in) {
            super(in);
        }

        public static final Creator<ProgramGoal> CREATOR = new Creator<ProgramGoal>() {
            @Override
            public ProgramGoal createFromParcel(Parcel source) {
                return new ProgramGoal(source);
            }

            @Override
            public ProgramGoal[] newArray(int size) {
                return new ProgramGoal[size];
            }
        };
    }

    public static class ProgramSkill extends ProgramPart {
        public ProgramSkill() {
            super();
        }

        protected ProgramSkill(Parcel in) {
            super(in);
        }

        public static final Creator<ProgramSkill> CREATOR = new Creator<ProgramSkill>() {
            @Override
            public ProgramSkill createFromParcel(Parcel source) {
                return new ProgramSkill(source);
            }

            @Override
            public ProgramSkill[] newArray(int size) {
                return new ProgramSkill[size];
            }
        };
    }
}
