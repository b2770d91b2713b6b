/*
 * Represents a demographics screen that carries no data beyond the inherited id; it reports its
 * type as DEMOGRAPHICS and parcels only that id.
 */
package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

public class DemographicsScreen extends Review7Screen implements Parcelable {

    @Override
    public Review7Screen.ScreenType getScreenType() {
        return ScreenType.DEMOGRAPHICS;
    }

    /***********************************
     * Parcelable implementation below *
     ***********************************/
    public static final Parcelable.Creator<DemographicsScreen> CREATOR
            = new Parcelable.Creator<DemographicsScreen>() {
        public DemographicsScreen createFromParcel(Parcel in) {
            return new DemographicsScreen(in);
        }

        public DemographicsScreen[] newArray(int size) {
            return new DemographicsScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is the only value written, so the Parcel constructor reads exactly one string
        // back.
        dest.writeString(id);
    }

    /**
     * Used by Jackson when it maps JSON to this class.
     */
    public DemographicsScreen() {
    }

    protected DemographicsScreen(Parcel in) {
        id = in.readString();
    }

}
