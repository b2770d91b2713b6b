package com.teldatia.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.activity.HasNameAndIcon;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A mood of the check-in. Standard moods have fixed keys; a custom mood's key is made from its
 * name, so the key stays the same however the list is reordered or switched on and off.
 */
public class Mood extends HasNameAndIcon {
    public static final String CUSTOM_KEY_PREFIX = "custom_";

    @JsonProperty("key")
    public String key;

    public Mood() {
        super();
    }

    public Mood(String key, String name, String iconImageName) {
        super(name, iconImageName);
        this.key = key;
    }

    protected Mood(Parcel in) {
        super(in);
        key = in.readString();
    }

    public static Mood createCustomMood(String name, String iconImageName) {
        return new Mood(CUSTOM_KEY_PREFIX + name.trim(), name.trim(), iconImageName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(key);
    }

    public static final Parcelable.Creator<Mood> CREATOR = new Parcelable.Creator<Mood>() {
        @Override
        public Mood createFromParcel(Parcel in) {
            return new Mood(in);
        }

        @Override
        public Mood[] newArray(int size) {
            return new Mood[size];
        }
    };
}
