/*
 * Base Parcelable model for anything with a display name and an icon image name. It keeps both
 * fields public and maps them to the JSON keys "name" and "icon_image_name", builds a tinted icon
 * drawable from the image name, and writes and reads the two strings to and from a Parcel in a
 * fixed order.
 */
package com.teldatia.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public abstract class HasNameAndIcon implements Parcelable {
    @JsonProperty("name")
    public String mName;

    @JsonProperty("icon_image_name")
    public String mIconImageName;

    public HasNameAndIcon() {
        super();
    }

    public HasNameAndIcon(String name, String iconImageName) {
        mName = name;
        mIconImageName = iconImageName;
    }

    public String getName() {
        return mName;
    }

    public Drawable getDrawable(Context context) {
        // Returns null when the image name is null or matches no drawable resource.
        return IconHelper.getPrimaryTintedDrawable(context, mIconImageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name then icon name, and the Parcel constructor below must read them back
        // in the same order.
        dest.writeString(mName);
        dest.writeString(mIconImageName);
    }

    protected HasNameAndIcon(Parcel in) {
        mName = in.readString();
        mIconImageName = in.readString();
    }
}
