/*
 * Carries a user-made feeling both as Jackson-mapped JSON and as a Parcelable, so it can pass
 * between Android components in a Bundle or Intent. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them: id, name, icon name, the five ticks, then the two
 * flags as single bytes. Adding a field means adding it at the same position in both places.
 */
package com.teldatia.jsonmapped;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A feeling the user made: its name, icon, the names of its five ticks and whether it asks for a
 * reason.
 */
public class CustomFeelingDefinition implements Parcelable {

    public String id;
    public String name;
    @JsonProperty("icon_resource_name")
    public String iconResourceName;
    @JsonProperty("tick_1")
    public String tick1;
    @JsonProperty("tick_2")
    public String tick2;
    @JsonProperty("tick_3")
    public String tick3;
    @JsonProperty("tick_4")
    public String tick4;
    @JsonProperty("tick_5")
    public String tick5;
    @JsonProperty("enable_reason")
    public boolean enableReason;
    @JsonProperty("read_only")
    public boolean readOnly;

    public CustomFeelingDefinition() {
    }

    /**
     * Mirrors writeToParcel field for field; reading out of order would shift every later value.
     */
    protected CustomFeelingDefinition(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.iconResourceName = in.readString();
        this.tick1 = in.readString();
        this.tick2 = in.readString();
        this.tick3 = in.readString();
        this.tick4 = in.readString();
        this.tick5 = in.readString();
        // Any nonzero byte reads as true.
        this.enableReason = in.readByte() != 0;
        this.readOnly = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so there are no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.iconResourceName);
        dest.writeString(this.tick1);
        dest.writeString(this.tick2);
        dest.writeString(this.tick3);
        dest.writeString(this.tick4);
        dest.writeString(this.tick5);
        // Each boolean is written as one byte, 1 or 0, which the parcel constructor turns back
        // into a boolean.
        dest.writeByte(this.enableReason ? (byte) 1 : (byte) 0);
        dest.writeByte(this.readOnly ? (byte) 1 : (byte) 0);
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<CustomFeelingDefinition> CREATOR = new Creator<CustomFeelingDefinition>() {
        @Override
        public CustomFeelingDefinition createFromParcel(Parcel in) {
            return new CustomFeelingDefinition(in);
        }

        @Override
        public CustomFeelingDefinition[] newArray(int size) {
            return new CustomFeelingDefinition[size];
        }
    };

    /**
     * The icon's drawable id; iconResourceName is a full resource name ("package:drawable/name").
     * 0 when no drawable has that name.
     */
    public int getIconAsDrawableResourceId(Context context) {
        // A null name returns the same 0 as a name that matches no drawable.
        if (iconResourceName == null) {
            return 0;
        }
        // getIdentifier falls back to "drawable" and the app package only when the name leaves
        // them out, so a bare name such as "ic_calm" also resolves.
        return context.getResources().getIdentifier(iconResourceName, "drawable", context.getPackageName());
    }

}
