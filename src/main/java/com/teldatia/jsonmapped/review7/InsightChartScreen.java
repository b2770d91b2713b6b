/*
 * Describes an insight chart screen: a title, a list of InsightChartDatum entries, a question and
 * an auto answer, mapped from JSON. It parcels the inherited id and these fields in one order,
 * with each datum written through its own writeToParcel.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class InsightChartScreen extends Review7Screen implements Parcelable {

    @JsonProperty(value = "chart_title")
    public String chartTitle;
    public ArrayList<InsightChartDatum> data;
    public String question;
    @JsonProperty(value = "auto_answer")
    public String autoAnswer;

    @Override
    public Review7Screen.ScreenType getScreenType() {
        return ScreenType.INSIGHT_CHART;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Parcelable.Creator<InsightChartScreen> CREATOR
            = new Parcelable.Creator<InsightChartScreen>() {
        public InsightChartScreen createFromParcel(Parcel in) {
            return new InsightChartScreen(in);
        }

        public InsightChartScreen[] newArray(int size) {
            return new InsightChartScreen[size];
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
        // The data list sits between the title and the question; each entry adds an int and a
        // string.
        dest.writeTypedList(data);
        dest.writeString(question);
        dest.writeString(autoAnswer);
    }

    public InsightChartScreen() {
    }

    protected InsightChartScreen(Parcel in) {
        id = in.readString();
        chartTitle = in.readString();
        // Rebuilds the entries through InsightChartDatum.CREATOR at the same position, keeping
        // question and autoAnswer aligned.
        data = in.createTypedArrayList(InsightChartDatum.CREATOR);
        question = in.readString();
        autoAnswer = in.readString();
    }

}
