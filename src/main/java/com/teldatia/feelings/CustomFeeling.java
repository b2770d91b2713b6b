/*
 * A feeling built from a custom definition. Its name, id, icon and five tick labels are copied
 * from the definition at construction and carried through parcels after the base class state.
 */
package com.teldatia.feelings;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.triggered.ModelFeeling;

import java.util.ArrayList;

public class CustomFeeling extends Feeling implements Parcelable {
    public static final Parcelable.Creator<CustomFeeling> CREATOR = new Parcelable.Creator<CustomFeeling>() {
        @Override
        public CustomFeeling createFromParcel(Parcel source) {
            return new CustomFeeling(source);
        }

        @Override
        public CustomFeeling[] newArray(int size) {
            return new CustomFeeling[size];
        }
    };
    private String feelingName;
    private String id;
    private int icon;
    private ArrayList<String> tickNames;

    public CustomFeeling(Context context, CustomFeelingDefinition definition) {
        feelingName = definition.name;
        id = definition.id;
        // Resolves the definition's icon name to a drawable id at runtime; getIdentifier returns 0
        // when no matching resource exists.
        icon = context.getResources().getIdentifier(definition.iconResourceName, "drawable", null);
        // There are always five ticks, indexes 0 to 4, in the definition's order.
        tickNames = new ArrayList<>();
        tickNames.add(definition.tick1);
        tickNames.add(definition.tick2);
        tickNames.add(definition.tick3);
        tickNames.add(definition.tick4);
        tickNames.add(definition.tick5);
        hasReason = definition.enableReason;

        // Index 2 is the middle of the five ticks.
        selectedTickIndex = 2;
    }

    public CustomFeeling(Context context, CustomFeelingDefinition definition, ModelFeeling modelFeeling) {
        this(context, definition);

        // Converts the stored fraction back to a tick index with truncation: a value of 0.5 gives
        // (5 - 1) * 0.5 = 2, and 0.6 gives 2.4, which becomes 2.
        selectedTickIndex = (int) ((tickNames.size() - 1) * modelFeeling.value);
    }

    @Override
    public String getName(Context context) {
        return feelingName;
    }

    @Override
    public String getId() {
        return id;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return icon;
    }

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    @Override
    public ArrayList<String> getTickNames(Context context) {
        return tickNames;
    }

    @Override
    public boolean isCustom() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, and the Parcel constructor reads them in the same order,
        // so the two must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.feelingName);
        dest.writeString(this.id);
        dest.writeInt(this.icon);
        dest.writeStringList(this.tickNames);
    }

    protected CustomFeeling(Parcel in) {
        super(in);
        this.feelingName = in.readString();
        this.id = in.readString();
        this.icon = in.readInt();
        this.tickNames = in.createStringArrayList();
    }
}
