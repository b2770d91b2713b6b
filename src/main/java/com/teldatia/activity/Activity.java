package com.teldatia.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Something the user did, shown with a name and an icon. Two activities are equal when both their
 * name and their icon name match, which is how selections and stored lists find them again.
 */
public class Activity extends HasNameAndIcon {

    public Activity() {
        super();
    }

    public Activity(String name, String iconImageName) {
        super(name, iconImageName);
    }

    protected Activity(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Activity)) return false;
        Activity other = (Activity) o;
        return Objects.equals(mName, other.mName) && Objects.equals(mIconImageName, other.mIconImageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mIconImageName);
    }
}
