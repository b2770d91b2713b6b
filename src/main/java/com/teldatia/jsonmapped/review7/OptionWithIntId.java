/*
 * Describes one selectable option keyed by an int id, with text, name, description, a selected
 * flag and an on-select text, bound from JSON and parcelled in declaration order.
 * PickReviewDayAndTimeScreen rebuilds its day list through this class's CREATOR.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class OptionWithIntId implements Parcelable
{
    public int id;
    public String text;
    public String name;
    public String description;
    /**
     * Left false when the JSON lacks the key; parcelled as byte 1 or 0 and read back with != 0.
     */
    public boolean selected;
    public
    @JsonProperty("on_select_text")
    String onSelectText;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the six values in declaration order, and the Parcel constructor reads them in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.onSelectText);
    }

    public OptionWithIntId()
    {
    }

    /**
     * A byte read for selected treats any non-zero value as true.
     */
    protected OptionWithIntId(Parcel in)
    {
        this.id = in.readInt();
        this.text = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.selected = in.readByte() != 0;
        this.onSelectText = in.readString();
    }

    public static final Parcelable.Creator<OptionWithIntId> CREATOR = new Parcelable.Creator<OptionWithIntId>()
    {
        @Override
        public OptionWithIntId createFromParcel(Parcel source)
        {
            return new OptionWithIntId(source);
        }

        @Override
        public OptionWithIntId[] newArray(int size)
        {
            return new OptionWithIntId[size];
        }
    };
}
