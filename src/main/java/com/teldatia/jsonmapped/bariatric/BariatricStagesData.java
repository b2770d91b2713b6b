/*
 * Wraps the stage list in two layers to match JSON shaped as an object with a bariatric_stages
 * key, whose value holds a stages array; both layers are parcelable.
 */
package com.teldatia.jsonmapped.bariatric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class BariatricStagesData implements Parcelable {
    @JsonProperty("bariatric_stages")
    public BariatricStages bariatricStages;

    public BariatricStagesData() {}

    public static class BariatricStages implements Parcelable {
        public ArrayList<BariatricStage> stages;

        public BariatricStages() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null stages list is written as a -1 length and read back as null.
            dest.writeTypedList(this.stages);
        }

        protected BariatricStages(Parcel in) {
            this.stages = in.createTypedArrayList(BariatricStage.CREATOR);
        }

        public static final Parcelable.Creator<BariatricStages> CREATOR = new Parcelable.Creator<BariatricStages>() {
            public BariatricStages createFromParcel(Parcel source) {
                return new BariatricStages(source);
            }

            public BariatricStages[] newArray(int size) {
                return new BariatricStages[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the typed lists elsewhere, writeParcelable also writes the class name, so the
        // reader can rebuild the object from the parcel alone; a null value reads back as null.
        dest.writeParcelable(this.bariatricStages, flags);
    }

    protected BariatricStagesData(Parcel in) {
        // The class loader is used to resolve the class name that writeParcelable wrote.
        this.bariatricStages = in.readParcelable(BariatricStages.class.getClassLoader());
    }

    public static final Parcelable.Creator<BariatricStagesData> CREATOR = new Parcelable.Creator<BariatricStagesData>() {
        public BariatricStagesData createFromParcel(Parcel source) {
            return new BariatricStagesData(source);
        }

        public BariatricStagesData[] newArray(int size) {
            return new BariatricStagesData[size];
        }
    };
}
