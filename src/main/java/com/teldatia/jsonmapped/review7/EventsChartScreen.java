/*
 * Describes an events chart screen: a title, a date range given as yyyy-MM-dd strings, a list of
 * EventsChartDatum points, a question and an auto answer. getStartDate and getEndDate parse the
 * range bounds with a formatter shared by every instance. The Parcelable pair writes and reads id
 * and these fields in one fixed order, and the data list is nested through EventsChartDatum's own
 * parcel format.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

public class EventsChartScreen extends Review7Screen implements Parcelable {

    @JsonProperty(value = "chart_title")
    public String chartTitle;
    @JsonProperty(value = "min_date")
    public String minDate;    // yyyy-MM-dd
    @JsonProperty(value = "max_date")
    public String maxDate;    // yyyy-MM-dd
    public ArrayList<EventsChartDatum> data;
    public String question;
    @JsonProperty(value = "auto_answer")
    public String autoAnswer;

    /**
     * Date-only pattern, so each parsed bound falls at midnight in the default time zone.
     */
    private static SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Parses min_date; throws ParseException when the string does not fit the pattern.
     */
    public Date getStartDate() throws ParseException {
        return sSimpleDateFormat.parse(minDate);
    }

    /**
     * Parses max_date in the same way as getStartDate.
     */
    public Date getEndDate() throws ParseException {
        return sSimpleDateFormat.parse(maxDate);
    }

    @Override
    public Review7Screen.ScreenType getScreenType() {
        return ScreenType.EVENTS_CHART;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Parcelable.Creator<EventsChartScreen> CREATOR
            = new Parcelable.Creator<EventsChartScreen>() {
        public EventsChartScreen createFromParcel(Parcel in) {
            return new EventsChartScreen(in);
        }

        public EventsChartScreen[] newArray(int size) {
            return new EventsChartScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(chartTitle);
        dest.writeString(minDate);
        dest.writeString(maxDate);
        // The data list sits between maxDate and question, and each datum adds its own string,
        // float and byte.
        dest.writeTypedList(data);
        dest.writeString(question);
        dest.writeString(autoAnswer);
    }

    public EventsChartScreen() {
    }

    protected EventsChartScreen(Parcel in) {
        id = in.readString();
        chartTitle = in.readString();
        minDate = in.readString();
        maxDate = in.readString();
        // Read at the same position it was written, between maxDate and question, so the later
        // strings stay aligned.
        data = in.createTypedArrayList(EventsChartDatum.CREATOR);
        question = in.readString();
        autoAnswer = in.readString();
    }

}
