/*
 * Holds a title, promo HTML and an optional hide-ask-later flag, bound from JSON and parcelled
 * after the inherited id.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProgramDescriptionScreen extends Review7Screen implements Parcelable
{
    public String title;

    public
    @JsonProperty("promo_html")
    String promoHTML;
    /**
     * A boxed Boolean, so it is null when the JSON omits the key.
     */
    public
    @JsonProperty("hide_ask_later")
    Boolean hideAskLater;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.PROGRAM_DESCRIPTION;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.promoHTML);
        // Boolean.TRUE.equals treats null like false, so null and false both go out as 0.
        dest.writeByte(Boolean.TRUE.equals(hideAskLater) ? (byte) 1 : (byte) 0);
    }

    public ProgramDescriptionScreen()
    {
    }

    protected ProgramDescriptionScreen(Parcel in)
    {
        this.id = in.readString();
        this.title = in.readString();
        this.promoHTML = in.readString();
        // Always comes back as a non-null Boolean; a null before parcelling returns as false.
        this.hideAskLater = in.readByte() != 0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ProgramDescriptionScreen> CREATOR = new Parcelable.Creator<ProgramDescriptionScreen>()
    {
        @Override
        public ProgramDescriptionScreen createFromParcel(Parcel source)
        {
            return new ProgramDescriptionScreen(source);
        }

        @Override
        public ProgramDescriptionScreen[] newArray(int size)
        {
            return new ProgramDescriptionScreen[size];
        }
    };
}
