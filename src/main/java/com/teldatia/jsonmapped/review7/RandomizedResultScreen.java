/*
 * Holds two title-and-HTML pairs, an "in" pair and an "out" pair, bound from snake_case JSON keys.
 * Both pairs are carried together, and the class does not choose between them. writeToParcel and
 * the Parcel constructor handle id, inTitle, outTitle, inHtml and outHtml in that order.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class RandomizedResultScreen extends Review7Screen implements Parcelable
{
    public
    @JsonProperty("in_title")
    String inTitle;
    public
    @JsonProperty("out_title")
    String outTitle;
    public
    @JsonProperty("in_html")
    String inHtml;
    public
    @JsonProperty("out_html")
    String outHtml;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.RANDOMIZED_RESULT;
    }


    /**
     * Both titles are written before either HTML body rather than pair by pair, and the
     * constructor follows the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.inTitle);
        dest.writeString(this.outTitle);
        dest.writeString(this.inHtml);
        dest.writeString(this.outHtml);
    }

    public RandomizedResultScreen()
    {
    }

    /**
     * All values are strings, so a null field round-trips as null.
     */
    protected RandomizedResultScreen(Parcel in)
    {
        this.id = in.readString();
        this.inTitle = in.readString();
        this.outTitle = in.readString();
        this.inHtml = in.readString();
        this.outHtml = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<RandomizedResultScreen> CREATOR = new Parcelable.Creator<RandomizedResultScreen>()
    {
        @Override
        public RandomizedResultScreen createFromParcel(Parcel source)
        {
            return new RandomizedResultScreen(source);
        }

        @Override
        public RandomizedResultScreen[] newArray(int size)
        {
            return new RandomizedResultScreen[size];
        }
    };
}
