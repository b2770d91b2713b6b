/*
 * Builds an Intent that opens the EDEQ activity, carrying a screen's popup and completion texts
 * plus a review number as extras. It is Parcelable through Intent's own parcel format, so CREATOR
 * can rebuild it from a Parcel.
 */
package com.teldatia.review7;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.EDEQ;
import com.teldatia.jsonmapped.review7.EdeqScreen;

public class EdeqIntent extends Intent implements Parcelable {
    public EdeqIntent(Context packageContext, EdeqScreen screen, int review7ReviewNumber) {
        super(packageContext, EDEQ.class);

        putExtra("popup_message_title", screen.popupMessageTitle);
        putExtra("popup_message_text", screen.popupMessageText);

        putExtra("done_text_bold", screen.doneTextBold);
        putExtra("done_text_body", screen.doneTextBody);

        putExtra("review7_review_number", review7ReviewNumber);
    }

    @Override public int describeContents() { return 0; }

    /**
     * Adds no fields of its own, so Intent's serialization already covers the extras.
     */
    @Override public void writeToParcel (Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<EdeqIntent> CREATOR =
            new Parcelable.Creator<EdeqIntent>() {
                @Override
                public EdeqIntent createFromParcel(Parcel in) {
                    return new EdeqIntent(in);
                }

                @Override
                public EdeqIntent[] newArray(int size) {
                    return new EdeqIntent[size];
                }
            };

    /**
     * Restores the component, action and extras through Intent.readFromParcel, mirroring
     * writeToParcel.
     */
    protected EdeqIntent(Parcel in) {
        readFromParcel(in);
    }
}
