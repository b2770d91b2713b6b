/*
 * Holds the data for a life-balance screen, filled by Jackson from JSON and carried between
 * Android components as a Parcel. Jackson sets the public fields, using the @JsonProperty keys
 * where given and the field names otherwise. writeToParcel and the Parcel constructor are a pair:
 * the constructor reads values in exactly the sequence the writer puts them, and both pie-segment
 * lists are rebuilt through PieGraphSegment.CREATOR. The id field comes from Review7Screen and is
 * always parcelled first.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class LifeBalanceScreen extends Review7Screen implements Parcelable
{
    public
    @JsonProperty("intro_html")
    String         introHtml;
    public
    @JsonProperty("page_2_intro_html")
    String         page2IntroHtml;
    public String  title;
    /**
     * Segments of the user's own chart; with no annotation, Jackson binds the JSON key "segments".
     */
    public ArrayList<PieGraphSegment> segments;
    public
    @JsonProperty("comparison_user_chart_heading")
    String comparisonUserChartHeading;
    public
    @JsonProperty("comparison_sample_chart_heading")
    String comparisonSampleChartHeading;
    public
    @JsonProperty("comparison_paragraph_html")
    String comparisonParagraphHtml;
    public
    @JsonProperty("sample_segments")
    ArrayList<PieGraphSegment> sampleSegments;

    /**
     * Bound from the JSON key "comment" and parcelled last.
     */
    public String comment;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.LIFE_BALANCE;
    }

    /**
     * The write order differs from the declaration order: id, title, both segment lists, the three
     * comparison strings, the two intro strings, then comment. A field added here must be read at
     * the same spot in the Parcel constructor, or every value after it shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeTypedList(segments);
        dest.writeTypedList(sampleSegments);
        dest.writeString(this.comparisonUserChartHeading);
        dest.writeString(this.comparisonSampleChartHeading);
        dest.writeString(this.comparisonParagraphHtml);
        dest.writeString(this.introHtml);
        dest.writeString(this.page2IntroHtml);
        dest.writeString(this.comment);
    }

    public LifeBalanceScreen()
    {
    }

    protected LifeBalanceScreen(Parcel in)
    {
        this.id = in.readString();
        this.title = in.readString();
        // A list written as null comes back as null, not as an empty list.
        this.segments = in.createTypedArrayList(PieGraphSegment.CREATOR);
        this.sampleSegments = in.createTypedArrayList(PieGraphSegment.CREATOR);
        this.comparisonUserChartHeading = in.readString();
        this.comparisonSampleChartHeading = in.readString();
        this.comparisonParagraphHtml = in.readString();
        this.introHtml = in.readString();
        this.page2IntroHtml = in.readString();
        this.comment = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android looks up this static field by name when
     * unparcelling.
     */
    public static final Parcelable.Creator<LifeBalanceScreen> CREATOR = new Parcelable.Creator<LifeBalanceScreen>()
    {
        @Override
        public LifeBalanceScreen createFromParcel(Parcel source)
        {
            return new LifeBalanceScreen(source);
        }

        @Override
        public LifeBalanceScreen[] newArray(int size)
        {
            return new LifeBalanceScreen[size];
        }
    };
}
