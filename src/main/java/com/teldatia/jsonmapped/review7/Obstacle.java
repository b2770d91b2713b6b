/*
 * Pairs an integer id with a text, bound from JSON by field name and parcelled as an int followed
 * by a string.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class Obstacle implements Parcelable
{
    /**
     * Boxed Integer, but parcelled with writeInt and read back with readInt, which autoboxes it.
     */
    public Integer id;
    public String text;

    public Obstacle()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeString(this.text);
    }

    /**
     * Reads the id and then the text, the order writeToParcel uses; ObstaclesScreen rebuilds its
     * option list through CREATOR, which calls this.
     */
    protected Obstacle(Parcel in)
    {
        this.id = in.readInt();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<Obstacle> CREATOR = new Parcelable.Creator<Obstacle>()
    {
        @Override
        public Obstacle createFromParcel(Parcel source)
        {
            return new Obstacle(source);
        }

        @Override
        public Obstacle[] newArray(int size)
        {
            return new Obstacle[size];
        }
    };
}
