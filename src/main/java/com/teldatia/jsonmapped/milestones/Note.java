/*
 * Represents a note attached to a milestone, mapped from JSON by Jackson and parceled so it can
 * travel inside Milestone's notes list.
 */
package com.teldatia.jsonmapped.milestones;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class Note implements Parcelable {


    @JsonProperty("id")
    public Integer noteId;
    public String text;

    @JsonProperty("patient_id")
    public Integer patientId;
    @JsonProperty("authoring_physician_id")
    public Integer authoringPhysicianId;
    @JsonProperty("authoring_physician_name")
    public String authoringPhysicianName;

    @JsonProperty("local_time")
    public String localTime;

    public Note() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only noteId, as a presence byte plus int, and text are written; the Parcel constructor reads
     * exactly those two in the same order, so the other fields come back null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.noteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.noteId);
        }
        dest.writeString(this.text);
    }

    protected Note(Parcel in) {
        if (in.readByte() == 0) {
            noteId = null;
        } else {
            noteId = in.readInt();
        }
        this.text = in.readString();
    }

    /**
     * Milestone's Parcel constructor passes this to createTypedArrayList to rebuild its notes.
     */
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel source) {
            return new Note(source);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };
}
