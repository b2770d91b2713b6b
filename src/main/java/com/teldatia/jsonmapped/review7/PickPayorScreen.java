/*
 * Holds a title, header HTML, a list of payor names and a search-box placeholder, bound from JSON
 * and parcelled in that order after the inherited id.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class PickPayorScreen extends Review7Screen implements Parcelable
{
    public String title;
    public
    @JsonProperty("header_html")
    String headerHtml;
    /**
     * No annotation, so Jackson binds the JSON key "payors"; the entries are plain strings, so
     * they go through writeStringList rather than a typed list.
     */
    public ArrayList<String> payors;
    public
    @JsonProperty("search_box_placeholder")
    String searchBoxPlaceholder;

    @Override
    public ScreenType getScreenType()
    {
        return ScreenType.PICK_PAYOR;
    }


    /**
     * The string list sits between two plain strings; the constructor reads it with
     * createStringArrayList at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.headerHtml);
        dest.writeStringList(this.payors);
        dest.writeString(this.searchBoxPlaceholder);
    }

    public PickPayorScreen()
    {
    }

    protected PickPayorScreen(Parcel in)
    {
        this.id = in.readString();
        this.title = in.readString();
        this.headerHtml = in.readString();
        // Yields null if null was written, otherwise a new ArrayList holding the names.
        this.payors = in.createStringArrayList();
        this.searchBoxPlaceholder = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<PickPayorScreen> CREATOR = new Parcelable.Creator<PickPayorScreen>()
    {
        @Override
        public PickPayorScreen createFromParcel(Parcel source)
        {
            return new PickPayorScreen(source);
        }

        @Override
        public PickPayorScreen[] newArray(int size)
        {
            return new PickPayorScreen[size];
        }
    };
}
