/*
 * Describes one slice of a pie chart: text, secondary text, an integer value, a label, a color
 * string and the id of a matching sample segment. Jackson fills it from JSON, and
 * LifeBalanceScreen parcels lists of it through CREATOR. A copy constructor clones every field
 * except value, which it sets to zero.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class PieGraphSegment implements Parcelable
{
    public String id;
    public String text;
    public
    @JsonProperty("text_secondary")
    String textSecondary;
    /**
     * The integer amount of the slice; stays 0 when missing from JSON.
     */
    public int value;
    public
    @JsonProperty("pie_label")
    String pieLabel;
    public
    @JsonProperty("pie_slice_color")
    String pieSliceColor;
    /**
     * Holds a segment id as a string; nothing here resolves it, it is only copied and parcelled.
     */
    public
    @JsonProperty("map_to_sample_segment_id")
    String mapToSampleSegmentId;


    public PieGraphSegment()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes seven values in declaration order; the Parcel constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.textSecondary);
        dest.writeInt(this.value);
        dest.writeString(this.pieLabel);
        dest.writeString(this.pieSliceColor);
        dest.writeString(this.mapToSampleSegmentId);
    }

    /**
     * Gives a segment with the same id, texts, label, color and mapping but an empty value. For
     * example, copying a segment whose value is 35 yields one equal in every string field with
     * value 0. The string fields share references with the source, and String is immutable.
     */
    public PieGraphSegment(PieGraphSegment prev)
    {
        id = prev.id;
        text = prev.text;
        textSecondary = prev.textSecondary;
        value = 0; //init to zero
        pieLabel = prev.pieLabel;
        pieSliceColor = prev.pieSliceColor;
        mapToSampleSegmentId = prev.mapToSampleSegmentId;
    }

    protected PieGraphSegment(Parcel in)
    {
        this.id = in.readString();
        this.text = in.readString();
        this.textSecondary = in.readString();
        this.value = in.readInt();
        this.pieLabel = in.readString();
        this.pieSliceColor = in.readString();
        this.mapToSampleSegmentId = in.readString();
    }

    public static final Parcelable.Creator<PieGraphSegment> CREATOR = new Parcelable.Creator<PieGraphSegment>()
    {
        @Override
        public PieGraphSegment createFromParcel(Parcel source)
        {
            return new PieGraphSegment(source);
        }

        @Override
        public PieGraphSegment[] newArray(int size)
        {
            return new PieGraphSegment[size];
        }
    };
}
