/*
 * Models the THINKING_FORWARD screen: a next-button label, a feedback question with its
 * placeholder, and two lists of Option choices, all mapped from JSON keys by Jackson. Its Parcel
 * form holds the inherited id, three strings and the two lists.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ThinkingForwardScreen extends Review7Screen implements Parcelable {

    @Override
    public ScreenType getScreenType() {
        return ScreenType.THINKING_FORWARD;
    }

    @JsonProperty("next_button_text")
    public String nextButtonText;

    @JsonProperty("how_helpful_was_review_options")
    public ArrayList<Option> howHelpfulWasReviewOptions;

    @JsonProperty("feelings_about_next_7_days_options")
    public ArrayList<Option> feelingsAboutNext7DaysOptions;

    @JsonProperty("feedback_question")
    public String feedbackQuestion;

    @JsonProperty("feedback_placeholder")
    public String feedbackPlaceholder;  // placeholder hint text for feedback_question



    public ThinkingForwardScreen() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nextButtonText);
        // In the Parcel the placeholder comes before the question, and the next-7-days list comes
        // before the how-helpful list, which is not the order the fields are declared in. The
        // constructor follows this write order, so any new field must sit at the same position in
        // both methods.
        dest.writeString(this.feedbackPlaceholder);
        dest.writeString(this.feedbackQuestion);
        dest.writeTypedList(feelingsAboutNext7DaysOptions);
        dest.writeTypedList(howHelpfulWasReviewOptions);
    }

    public static final Parcelable.Creator<ThinkingForwardScreen> CREATOR = new Parcelable.Creator<ThinkingForwardScreen>() {
        public ThinkingForwardScreen createFromParcel(Parcel in) {
            return new ThinkingForwardScreen(in);
        }

        public ThinkingForwardScreen[] newArray(int size) {
            return new ThinkingForwardScreen[size];
        }
    };

    protected ThinkingForwardScreen(Parcel in) {
        this.id = in.readString();
        this.nextButtonText = in.readString();
        this.feedbackPlaceholder = in.readString();
        this.feedbackQuestion = in.readString();
        // Both lists are rebuilt with Option.CREATOR, one Option per element. A list that was
        // written as null comes back as null.
        this.feelingsAboutNext7DaysOptions = in.createTypedArrayList(Option.CREATOR);
        this.howHelpfulWasReviewOptions = in.createTypedArrayList(Option.CREATOR);
    }
}
