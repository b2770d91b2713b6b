/*
 * A feeling backed by a built-in FeelingType, which supplies the name, id, icon and tick labels.
 * Beyond the base fields, only the type itself is stored and parceled.
 */
package com.teldatia.feelings;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.teldatia.triggered.ModelFeeling;

import java.util.ArrayList;

public class StandardFeeling extends Feeling implements Parcelable {
    public static final Parcelable.Creator<StandardFeeling> CREATOR = new Parcelable.Creator<StandardFeeling>() {
        @Override
        public StandardFeeling createFromParcel(Parcel source) {
            return new StandardFeeling(source);
        }

        @Override
        public StandardFeeling[] newArray(int size) {
            return new StandardFeeling[size];
        }
    };
    public FeelingType feelingType;

    public StandardFeeling(FeelingType feelingType, boolean hasReason) {
        this.feelingType = feelingType;
        this.hasReason = hasReason;
        // Picks the middle tick by integer division: 5 ticks give (5 - 1) / 2 = 2, and 4 ticks
        // give 1, the lower of the two middle ticks.
        selectedTickIndex = (feelingType.getTickCount() - 1) / 2;
    }

    public StandardFeeling(FeelingType feelingType, boolean hasReason, boolean isSelected) {
        this.feelingType = feelingType;
        this.hasReason = hasReason;
        selectedTickIndex = (feelingType.getTickCount() - 1) / 2;
        this.isSelected = isSelected;
    }

    /**
     * Builds from stored data, leaving hasReason and isSelected at their defaults. The value is
     * scaled back to an index and truncated, so 0.75 with 5 ticks gives 3.
     */
    public StandardFeeling(FeelingType feelingType, ModelFeeling modelFeeling) {
        this.feelingType = feelingType;
        selectedTickIndex = (int) ((feelingType.getTickCount() - 1) * modelFeeling.value);
    }

    @Override
    public String getName(Context context) {
        return feelingType.getName(context);
    }

    @Override
    public String getId() {
        // The log setting key serves as the id, and fromModelFeeling looks up the FeelingType by
        // that same id.
        return feelingType.getLogSettingKey();
    }

    @Override
    public int getIcon() {
        return feelingType.getDrawableResId();
    }

    @Override
    public ArrayList<String> getTickNames(Context context) {
        return feelingType.getTickNames(context);
    }

    @Override
    public boolean isCustom() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stored as an ordinal after the base fields, so reading it back relies on FeelingType
        // keeping the same declaration order.
        dest.writeInt(feelingType.ordinal());
    }

    protected StandardFeeling(Parcel in) {
        super(in);
        feelingType = FeelingType.values()[in.readInt()];
    }
}
