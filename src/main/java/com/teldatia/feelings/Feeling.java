/*
 * Base type for feelings a user can select and rate on a tick scale, with conversion to and from
 * the stored ModelFeeling form. A selected tick index maps to a value from 0 to 1 and back again.
 * fromModelFeeling builds a StandardFeeling when the id matches a FeelingType, and otherwise a
 * CustomFeeling found by display name. Subclasses write their own parcel fields after the base
 * ones.
 */
package com.teldatia.feelings;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.teldatia.Application;
import com.teldatia.customfeeling.CustomFeelingManager;
import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.triggered.ModelFeeling;

import java.util.ArrayList;

public abstract class Feeling implements Parcelable {
    public boolean isSelected = false;
    /**
     * Boxed so the index can be absent: getValue treats null as the middle value, and the parcel
     * format records whether it is present.
     */
    public Integer selectedTickIndex;
    public boolean hasReason;
    public String reason;

    public abstract String getName(Context context);
    public abstract String getId();
    @DrawableRes public abstract int getIcon();
    public abstract ArrayList<String> getTickNames(Context context);
    public abstract boolean isCustom();

    private ModelFeeling asModelFeeling(Context context) {
        ModelFeeling feeling = new ModelFeeling();
        feeling.displayName = getName(context);
        feeling.theId = getId();
        // Unboxes the selected index to pick the tick label, so the index must fall within the
        // tick list.
        feeling.tickName = getTickNames(context).get(selectedTickIndex);
        feeling.value = getValue(context);

        return feeling;
    }

    public float getValue(Context context) {
        // Divides the index by the last index: with five ticks, index 3 gives 3 / 4 = 0.75; with
        // no selection the value is 0.5.
        return (selectedTickIndex == null) ? 0.5f : ((float) selectedTickIndex) / (getTickNames(context).size() - 1);
    }

    /**
     * Feelings that fromModelFeeling resolves to null are dropped, so the result can be shorter
     * than the input.
     */
    public static ArrayList<Feeling> createFeelingList(Context context, ArrayList<ModelFeeling> feelings) {
        ArrayList<Feeling> feelingList = new ArrayList<>();
        for (ModelFeeling feeling : feelings) {
            Feeling tempFeeling = Feeling.fromModelFeeling(context, feeling);
            if (tempFeeling != null) {
                feelingList.add(tempFeeling);
            }
        }
        return feelingList;
    }

    public static ArrayList<ModelFeeling> createModelFeelingList(Context context, ArrayList<Feeling> feelingList) {
        // Null or empty input gives a new empty list rather than null.
        if (feelingList == null || feelingList.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<ModelFeeling> modelFeelingList = new ArrayList<>();
        for (Feeling feeling : feelingList) {
            modelFeelingList.add(feeling.asModelFeeling(context));
        }
        return modelFeelingList;
    }

    public static Feeling fromModelFeeling(Context context, ModelFeeling modelFeeling) {
        // A standard type is matched by id; custom feelings below are matched by display name
        // instead.
        FeelingType feelingType = FeelingType.fromId(modelFeeling.theId);
        if (feelingType == null) {
            // Custom or obsolete feeling. Look up custom feeling definition.
            CustomFeelingManager customFeelingManager = new CustomFeelingManager(Application.getConf(context));
            CustomFeelingDefinition customFeelingDefinition = customFeelingManager.getCustomFeelingDefn(modelFeeling.displayName);
            if (customFeelingDefinition == null) {
                // This must be an obsolete feeling. Ignore it.
                return null;
            }

            return new CustomFeeling(context, customFeelingDefinition, modelFeeling);
        }

        return new StandardFeeling(feelingType, modelFeeling);
    }

    public Feeling() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // A presence byte goes before the int so a null index survives the round trip; the Parcel
        // constructor reads the same sequence.
        if (selectedTickIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.selectedTickIndex);
        }
        dest.writeByte(this.hasReason ? (byte) 1 : (byte) 0);
        dest.writeString(this.reason);
    }

    protected Feeling(Parcel in) {
        this.isSelected = in.readByte() != 0;
        if (in.readByte() == 0) {
            selectedTickIndex = null;
        } else {
            this.selectedTickIndex = in.readInt();
        }
        this.hasReason = in.readByte() != 0;
        this.reason = in.readString();
    }

}
