/*
 * Holds one serving-size choice: a quantity with its label, an equivalent amount with its unit,
 * and calorie and protein values. It is built either from a barcode nutrition Measure or by
 * reading it back from a Parcel. The two isSame overloads compare options by label plus quantity
 * or by amount plus unit, and toString chooses a display form from whichever of those pairs are
 * set. writeToParcel and the Parcel constructor share one field order, so a change to either must
 * be mirrored in the other.
 */
package com.teldatia.logentry;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.jsonmapped.logentry.BarcodeNutritionDataResponse;

public class ServingSizeOption implements Parcelable {
    Float qty;
    String label;
    Float eqv;
    String eunit;
    Integer calValue;
    Float proteinValue;

    ServingSizeOption() {
    }

    /**
     * Matches when label and qty are both equal, or when eqv and eunit are both equal; a null
     * field on this side never matches, so an option with all four fields null is never the same
     * as anything.
     */
    boolean isSame(BarcodeNutritionDataResponse.Measure measure) {
        if (label != null && label.equals(measure.label) &&
                qty != null && qty.equals(measure.qty)) {
            return true;
        }
        if (eqv != null && eqv.equals(measure.eqv) &&
                eunit != null && eunit.equals(measure.eunit)) {
            return true;
        }
        return false;
    }


    @Override
    public String toString() {
        if (eqv != null && eunit != null && qty != null && label != null) {
            // Example: eqv 240, eunit "ml", qty 1, label "cup" gives "(240 ml) 1 cup"; %.0f rounds
            // half up, so qty 1.5 prints as "2".
            return String.format("(%.0f %s) %.0f %s", eqv, eunit, qty, label);
        }
        if (eqv != null && eunit != null) {
            return String.format("%.0f %s", eqv, eunit);
        }
        if (qty != null && label != null) {
            return String.format("%.0f %s", qty, label);
        }
        if (label != null) {
            return label;
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number is written after a presence byte, 0 for null and 1 for a value that
        // follows; strings go straight to writeString.
        if (qty == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(qty);
        }
        dest.writeString(label);
        if (eqv == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(eqv);
        }
        dest.writeString(eunit);
        if (calValue == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(calValue);
        }

        if (proteinValue == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(proteinValue);
        }
    }

    public static final Parcelable.Creator<ServingSizeOption> CREATOR = new Parcelable.Creator<ServingSizeOption>() {
        @Override
        public ServingSizeOption createFromParcel(Parcel source) {
            return new ServingSizeOption(source);
        }

        @Override
        public ServingSizeOption[] newArray(int size) {
            return new ServingSizeOption[size];
        }
    };


    /**
     * Only the four measure fields are copied; calValue and proteinValue stay null.
     */
    ServingSizeOption(BarcodeNutritionDataResponse.Measure ms) {
        this.qty = ms.qty;
        this.label = ms.label;
        this.eqv = ms.eqv;
        this.eunit = ms.eunit;
    }

    /**
     * Same two matching rules as the Measure overload.
     */
    boolean isSame(ServingSizeOption ssi) {
        if (label != null && label.equals(ssi.label) &&
                qty != null && qty.equals(ssi.qty)) {
            return true;
        }
        if (eqv != null && eqv.equals(ssi.eqv) &&
                eunit != null && eunit.equals(ssi.eunit)) {
            return true;
        }
        return false;
    }

    /**
     * Reads in exactly the order writeToParcel writes, checking each presence byte before reading
     * the number it guards.
     */
    protected ServingSizeOption(Parcel in) {
        if (in.readByte() == 0) {
            qty = null;
        } else {
            qty = in.readFloat();
        }
        label = in.readString();
        if (in.readByte() == 0) {
            eqv = null;
        } else {
            eqv = in.readFloat();
        }
        eunit = in.readString();
        if (in.readByte() == 0) {
            calValue = null;
        } else {
            calValue = in.readInt();
        }

        if (in.readByte() == 0) {
            proteinValue = null;
        } else {
            proteinValue = in.readFloat();
        }
    }
}
