/*
 * One goal with an int id, name, description, selected flag and why text, mapped from JSON and
 * parcelled in that order.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoalOption implements Parcelable {

    /**
     * The id here is an int, so it is parcelled with writeInt and readInt rather than as a string.
     */
    public int id;
    public String name;
    public String description;
    public boolean selected;
    @JsonProperty(value = "why_text")
    public String whyText;

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Creator<GoalOption> CREATOR = new Creator<GoalOption>() {
        @Override
        public GoalOption createFromParcel(Parcel in) {
            return new GoalOption(in);
        }

        @Override
        public GoalOption[] newArray(int size) {
            return new GoalOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        // The selected flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(whyText);
    }

    /**
     * Lets Jackson create the object before setting its fields.
     */
    public GoalOption() { }

    protected GoalOption(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        selected = in.readByte() != 0;
        whyText = in.readString();
    }

}
