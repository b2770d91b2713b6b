/*
 * Holds a title, promo HTML and the texts for a next button and a cancel button, bound from JSON.
 * Unlike ProgramDescriptionScreen it has no flag, and it reports PROGRAM_DESCRIPTION_SCREEN_2 as
 * its type. All five values, starting with the inherited id, are strings that are parcelled and
 * read back in one fixed order.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProgramDescriptionScreen2 extends Review7Screen implements Parcelable
{
    public String title;

    public
    @JsonProperty("promo_html")
    String promoHTML;
    public
    @JsonProperty("next_button_text")
    String nextButtonText;
    public
    @JsonProperty("cancel_button_text")
    String cancelButtonText;

    /**
     * Returns a type distinct from ProgramDescriptionScreen's, although both classes share the
     * title and promo_html fields.
     */
    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.PROGRAM_DESCRIPTION_SCREEN_2;
    }

    /**
     * Only strings are written here, so each null field is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.promoHTML);
        dest.writeString(this.nextButtonText);
        dest.writeString(this.cancelButtonText);
    }

    public ProgramDescriptionScreen2()
    {
    }

    /**
     * Reads id, title, promo, next text and cancel text, matching the writer's order.
     */
    protected ProgramDescriptionScreen2(Parcel in)
    {
        this.id = in.readString();
        this.title = in.readString();
        this.promoHTML = in.readString();
        this.nextButtonText = in.readString();
        this.cancelButtonText = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ProgramDescriptionScreen2> CREATOR = new Parcelable.Creator<ProgramDescriptionScreen2>()
    {
        @Override
        public ProgramDescriptionScreen2 createFromParcel(Parcel source)
        {
            return new ProgramDescriptionScreen2(source);
        }

        @Override
        public ProgramDescriptionScreen2[] newArray(int size)
        {
            return new ProgramDescriptionScreen2[size];
        }
    };
}
