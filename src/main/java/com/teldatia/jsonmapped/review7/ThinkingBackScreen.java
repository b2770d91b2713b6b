/*
 * Models the THINKING_BACK screen: two "for other" header strings and a list of ThinkBackOption
 * entries, filled from JSON by Jackson. The id field comes from Review7Screen. The Parcel form
 * holds id, then the option list, then both header strings, and the Parcel constructor reads them
 * back in that same order.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ThinkingBackScreen extends Review7Screen implements Parcelable {
    @Override
    public ScreenType getScreenType() {
        return ScreenType.THINKING_BACK;
    }

    @JsonProperty("reflect_header_text_for_other")
    public String reflectHeaderTextForOther;

    @JsonProperty("reflect_header_single_text_for_other")
    public String reflectHeaderSingleTextForOther;

    @JsonProperty("progress_feeling_options")
    public ArrayList<ThinkBackOption> progressFeelingOptions;  // id, text & various header texts



    public ThinkingBackScreen() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeTypedList stores the element count and then each option through its own
        // writeToParcel. A null list is written as a count of -1, and createTypedArrayList turns
        // that back into null.
        dest.writeTypedList(progressFeelingOptions);
        dest.writeString(this.reflectHeaderTextForOther);
        dest.writeString(this.reflectHeaderSingleTextForOther);
    }

    public static final Parcelable.Creator<ThinkingBackScreen> CREATOR = new Parcelable.Creator<ThinkingBackScreen>() {
        public ThinkingBackScreen createFromParcel(Parcel in) {
            return new ThinkingBackScreen(in);
        }

        public ThinkingBackScreen[] newArray(int size) {
            return new ThinkingBackScreen[size];
        }
    };

    protected ThinkingBackScreen(Parcel in) {
        this.id = in.readString();
        this.progressFeelingOptions = in.createTypedArrayList(ThinkBackOption.CREATOR);
        this.reflectHeaderTextForOther = in.readString();
        this.reflectHeaderSingleTextForOther = in.readString();
    }
}
