/*
 * Maps a JSON item with an id, a text and an on_tick_label string, and copies those three strings
 * to and from a Parcel in the order id, text, onTickLabel.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class UnrecordedBehavior implements Parcelable {
    public String id;
    public String text;

    @JsonProperty("on_tick_label")
    public String onTickLabel;

    public UnrecordedBehavior() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.onTickLabel);
    }

    public static final Parcelable.Creator<UnrecordedBehavior> CREATOR = new Parcelable.Creator<UnrecordedBehavior>() {
        public UnrecordedBehavior createFromParcel(Parcel in) {
            return new UnrecordedBehavior(in);
        }

        public UnrecordedBehavior[] newArray(int size) {
            return new UnrecordedBehavior[size];
        }
    };

    /**
     * Reads by position, so the order must stay matched to writeToParcel; one extra or missing
     * read would shift every later value.
     */
    protected UnrecordedBehavior(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.onTickLabel = in.readString();
    }
}
