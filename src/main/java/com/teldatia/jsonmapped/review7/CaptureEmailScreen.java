/*
 * Holds the text for the CAPTURE_EMAIL screen (title, placeholder, reason sentence, button label)
 * and whether entry is optional, mapped by Jackson from JSON and parceled for Android.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class CaptureEmailScreen extends Review7Screen  implements Parcelable {

    public String title;
    public String placeholder;
    /**
     * A primitive, so a missing "optional" key leaves it false.
     */
    public boolean optional;
    @JsonProperty("reason_sentence")
    public String reasonSentence;
    @JsonProperty("next_button_text")
    public String nextButtonText;


    public CaptureEmailScreen() {
    }


    @Override
    public ScreenType getScreenType() {
        return ScreenType.CAPTURE_EMAIL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, title, placeholder, the optional byte, reasonSentence and then nextButtonText;
     * the Parcel constructor must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.placeholder);
        dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
        dest.writeString(this.reasonSentence);
        dest.writeString(this.nextButtonText);
    }

    /**
     * Restores fields in writeToParcel order; any non-zero byte sets optional to true.
     */
    protected CaptureEmailScreen(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.placeholder = in.readString();
        this.optional = in.readByte() != 0;
        this.reasonSentence = in.readString();
        this.nextButtonText = in.readString();
    }

    public static final Creator<CaptureEmailScreen> CREATOR = new Creator<CaptureEmailScreen>() {
        public CaptureEmailScreen createFromParcel(Parcel source) {
            return new CaptureEmailScreen(source);
        }

        public CaptureEmailScreen[] newArray(int size) {
            return new CaptureEmailScreen[size];
        }
    };
}
