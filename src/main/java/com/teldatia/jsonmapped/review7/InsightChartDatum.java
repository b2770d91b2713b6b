/*
 * A labelled integer value for one entry of an insight chart, parcelled with the value first, then
 * the label.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class InsightChartDatum implements Parcelable {

    public String label;
    public int value;

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Creator<InsightChartDatum> CREATOR = new Creator<InsightChartDatum>() {
        @Override
        public InsightChartDatum createFromParcel(Parcel in) {
            return new InsightChartDatum(in);
        }

        @Override
        public InsightChartDatum[] newArray(int size) {
            return new InsightChartDatum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value is written before the label, the reverse of the field declarations; the
        // constructor reads in the same value-then-label order.
        dest.writeInt(value);
        dest.writeString(label);
    }

    public InsightChartDatum() { }

    protected InsightChartDatum(Parcel in) {
        value = in.readInt();
        label = in.readString();
    }

}
