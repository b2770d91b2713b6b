/*
 * One point of an events chart: a timestamp string, a float feeling scale and a disordered flag,
 * mapped from JSON and parcelled in that order. getDate turns the timestamp into a Date with a
 * formatter shared by every instance.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

public class EventsChartDatum implements Parcelable {

    public String tstamp;   // yyyy-MM-dd'T'HH:mm:ss  // implicitly local phone time.
    @JsonProperty(value = "feeling_scale")
    public float feelingScale;
    @JsonProperty(value = "has_disordered")
    public boolean hasDisordered;

    /**
     * The pattern has no zone field, so parsed times are taken in the default time zone, which
     * matches the local phone time noted on tstamp.
     */
    private static SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    /**
     * Throws ParseException when the start of tstamp does not fit the pattern; parse reads from
     * the start of the string, so text after the seconds is ignored.
     */
    public Date getDate() throws ParseException {
        return sDateFormat.parse(tstamp);
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Creator<EventsChartDatum> CREATOR = new Creator<EventsChartDatum>() {
        @Override
        public EventsChartDatum createFromParcel(Parcel in) {
            return new EventsChartDatum(in);
        }

        @Override
        public EventsChartDatum[] newArray(int size) {
            return new EventsChartDatum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tstamp);
        dest.writeFloat(feelingScale);
        // The boolean is written as a byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (hasDisordered ? 1 : 0));
    }

    public EventsChartDatum() {
    }

    protected EventsChartDatum(Parcel in) {
        tstamp = in.readString();
        feelingScale = in.readFloat();
        hasDisordered = in.readByte() != 0;
    }

}
