/*
 * Carries the text of an EDEQ screen: a body and a bold part of a completion message, plus a popup
 * title and message, each mapped from a snake_case JSON key. It parcels the inherited id followed
 * by the four strings and reads them back in the same order.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class EdeqScreen extends Review7Screen implements Parcelable {

    @JsonProperty(value = "done_text_body")
    public String doneTextBody;
    @JsonProperty(value = "done_text_bold")
    public String doneTextBold;
    @JsonProperty(value = "popup_message_title")
    public String popupMessageTitle;
    @JsonProperty(value = "popup_message_text")
    public String popupMessageText;

    @Override
    public Review7Screen.ScreenType getScreenType() {
        // Type tag returned regardless of the text fields.
        return ScreenType.EDEQ;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Parcelable.Creator<EdeqScreen> CREATOR
            = new Parcelable.Creator<EdeqScreen>() {
        public EdeqScreen createFromParcel(Parcel in) {
            return new EdeqScreen(in);
        }

        public EdeqScreen[] newArray(int size) {
            return new EdeqScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, body, bold, title, text; all five are strings, so changing this order
        // without changing the constructor raises no error but silently swaps the texts.
        dest.writeString(id);
        dest.writeString(doneTextBody);
        dest.writeString(doneTextBold);
        dest.writeString(popupMessageTitle);
        dest.writeString(popupMessageText);
    }

    public EdeqScreen() {
    }

    protected EdeqScreen(Parcel in) {
        // Must mirror writeToParcel line for line.
        id = in.readString();
        doneTextBody = in.readString();
        doneTextBold = in.readString();
        popupMessageTitle = in.readString();
        popupMessageText = in.readString();
    }

}
