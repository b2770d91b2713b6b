/*
 * Holds the content of a fill-gaps screen: a title and header text, lists of unrecorded and
 * recorded behaviors, the skip dialog's title, message and reason options, and a list of
 * SegmentSkipIdx entries. Jackson fills the fields from JSON keys. The four typed lists are
 * parcelled through the CREATOR of their element type, so this class's parcel layout embeds
 * theirs.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class FillGapsScreen extends Review7Screen implements Parcelable {

    public String title;
    @JsonProperty(value = "header_text")
    public String headerText;
    /**
     * The JSON key other_behaviors reaches this m-prefixed field only through the annotation, so
     * renaming the annotation value changes which key is read.
     */
    @JsonProperty(value = "other_behaviors")
    public ArrayList<UnrecordedBehavior> mOtherBehaviors;
    @JsonProperty(value = "behaviors_recorded")
    public ArrayList<RecordedBehavior> mBehaviorsRecorded;
    @JsonProperty(value = "skip_dialog_title")
    public String skipDialogTitle;
    @JsonProperty(value = "skip_dialog_message")
    public String skipDialogMessage;
    @JsonProperty(value = "skip_reasons_options")
    public ArrayList<TextWithId> skipReasonsOptions;
    @JsonProperty(value = "skip_chart_on_segment_idx_or_greater")
    public ArrayList<SegmentSkipIdx> skipChartOnSegmentIdxOrGreater;

    @Override
    public ScreenType getScreenType() {
        return ScreenType.FILL_GAPS;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Creator<FillGapsScreen> CREATOR = new Creator<FillGapsScreen>() {
        @Override
        public FillGapsScreen createFromParcel(Parcel in) {
            return new FillGapsScreen(in);
        }

        @Override
        public FillGapsScreen[] newArray(int size) {
            return new FillGapsScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(headerText);
        // Lists and strings alternate: id, title, header, two behavior lists, two dialog strings,
        // then two more lists; the constructor must call createTypedArrayList with the matching
        // CREATOR at each list position, because reading a list slot as a string shifts every
        // later field.
        dest.writeTypedList(mOtherBehaviors);
        dest.writeTypedList(mBehaviorsRecorded);
        dest.writeString(skipDialogTitle);
        dest.writeString(skipDialogMessage);
        dest.writeTypedList(skipReasonsOptions);
        dest.writeTypedList(skipChartOnSegmentIdxOrGreater);
    }

    public FillGapsScreen() {
    }

    protected FillGapsScreen(Parcel in) {
        id = in.readString();
        title = in.readString();
        headerText = in.readString();
        // UnrecordedBehavior.CREATOR goes with other_behaviors and RecordedBehavior.CREATOR with
        // behaviors_recorded; swapping them would decode each list with the other type's format.
        mOtherBehaviors = in.createTypedArrayList(UnrecordedBehavior.CREATOR);
        mBehaviorsRecorded = in.createTypedArrayList(RecordedBehavior.CREATOR);
        skipDialogTitle = in.readString();
        skipDialogMessage = in.readString();
        skipReasonsOptions = in.createTypedArrayList(TextWithId.CREATOR);
        skipChartOnSegmentIdxOrGreater = in.createTypedArrayList(SegmentSkipIdx.CREATOR);
    }

}
