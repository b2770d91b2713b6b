/*
 * Wraps a list of TextWithId items so it can travel in a Parcel. writeToParcel writes the wrapped
 * list with writeTypedList, and CREATOR rebuilds it through the Parcel constructor using
 * TextWithId.CREATOR. getList hands back the same wrapped list that both directions read and
 * write.
 */
package com.teldatia.review7.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.jsonmapped.review7.TextWithId;

import java.util.ArrayList;
import java.util.List;

/**
 *         Stores a list of text and id tuples as a Parcelable ArrayList.
 */
public class ParcelableTextWithIdList extends ArrayList<TextWithId> implements Parcelable {


    /**
     * Holds the items that are parcelled and returned by getList; the public constructor stores
     * the passed reference as is.
     */
    private ArrayList<TextWithId> mList;
    public ParcelableTextWithIdList(ArrayList<TextWithId> list) {
        mList = list;
    }

    public List<TextWithId> getList() {
        return mList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mList);
    }

    public static final Parcelable.Creator<ParcelableTextWithIdList> CREATOR
            = new Parcelable.Creator<ParcelableTextWithIdList>() {
        public ParcelableTextWithIdList createFromParcel(Parcel in) {
            return new ParcelableTextWithIdList(in);
        }

        public ParcelableTextWithIdList[] newArray(int size) {
            return new ParcelableTextWithIdList[size];
        }
    };

    protected ParcelableTextWithIdList(Parcel in) {
        // Must mirror writeToParcel: the typed list written there is read back here with the
        // matching element creator, keeping element order.
        mList = in.createTypedArrayList(TextWithId.CREATOR);
    }
}
