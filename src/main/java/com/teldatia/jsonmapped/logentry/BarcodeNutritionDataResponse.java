/*
 * Maps a barcode lookup response: a found flag and nested nutrition data holding a count and a
 * list of wrapped foods, each with a description and nutrients that carry measures. Jackson fills
 * the whole tree from JSON, and Food, FoodDescription, Nutrient and Measure also implement
 * Parcelable so a food can travel through an Android Parcel. Each of those writes its fields in a
 * fixed order and its Parcel constructor reads them back in that same order, recursing into nested
 * types through their CREATOR or class loader, so a new field must be added at the same position
 * on both sides.
 */
package com.teldatia.jsonmapped.logentry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import org.codehaus.jackson.annotate.JsonProperty;

public class BarcodeNutritionDataResponse {

    /**
     * A boxed Boolean, so an absent key leaves it null rather than false.
     */
    @JsonProperty("found_nutrition_data")
    public Boolean foundNutritionData;

    @JsonProperty("nutrition_data")
    public NutritionData nutritionData;



    // ======= //
    // Classes //

    public static class NutritionData {

        public Integer count;

        /**
         * Each element wraps a single Food under a food key, matching the nesting of the incoming
         * JSON rather than a flat list.
         */
        public ArrayList<FoodWrapper> foods;
    }

    public static class FoodWrapper {

        public Food food;
    }

    public static class Food implements Parcelable {

        public FoodDescription desc;

        public ArrayList<Nutrient> nutrients;

        public Food() {}



        // ========== //
        // Parcelable //

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null desc is written as a null marker, and readParcelable returns null for it.
            dest.writeParcelable(this.desc, flags);
            // writeTypedList stores the size (-1 for null) and then each Nutrient through its own
            // writeToParcel, which createTypedArrayList undoes with Nutrient.CREATOR.
            dest.writeTypedList(this.nutrients);
        }

        /**
         * The Android framework looks up this static field by name to rebuild a Food, or an array
         * of them, from a Parcel.
         */
        public static final Parcelable.Creator<Food> CREATOR
                = new Parcelable.Creator<Food>() {
            public Food createFromParcel(Parcel in) {
                return new Food(in);
            }

            public Food[] newArray(int size) {
                return new Food[size];
            }
        };

        /**
         * Reads in exactly the order writeToParcel wrote, with the description first and then the
         * nutrient list.
         */
        protected Food(Parcel in) {
            // The class loader lets readParcelable resolve the FoodDescription class name that
            // writeParcelable stored.
            this.desc = in.readParcelable(FoodDescription.class.getClassLoader());
            this.nutrients = in.createTypedArrayList(Nutrient.CREATOR);
        }

    }

    public static class FoodDescription implements Parcelable {

        public String name;

        public FoodDescription() {}



        // ========== //
        // Parcelable //

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name is the only field carried, so the Parcel holds a single string, which may
            // be null.
            dest.writeString(this.name);
        }

        public static final Parcelable.Creator<FoodDescription> CREATOR
                = new Parcelable.Creator<FoodDescription>() {
            public FoodDescription createFromParcel(Parcel in) {
                return new FoodDescription(in);
            }

            public FoodDescription[] newArray(int size) {
                return new FoodDescription[size];
            }
        };

        protected FoodDescription(Parcel in) {
            this.name = in.readString();
        }

    }

    public static class Nutrient implements Parcelable {

        /**
         * This is the only renamed key in Nutrient; name, unit, value and measures bind under
         * their own names.
         */
        @JsonProperty("nutrient_id")
        public Integer nutrientId;

        public String name;
        public String unit;
        public Float value;
        public ArrayList<Measure> measures;

        public Nutrient() {}



        // ========== //
        // Parcelable //

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each nullable boxed value is preceded by a presence byte. A null nutrientId writes
            // only a 0, while 203 writes a 1 and then the int 203, so the reader knows whether a
            // value follows.
            if (this.nutrientId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.nutrientId);
            }
            dest.writeString(this.name);
            dest.writeString(this.unit);
            if (this.value == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.value);
            }
            // The measures go last, and Measure.CREATOR restores them in the constructor.
            dest.writeTypedList(this.measures);
        }

        public static final Parcelable.Creator<Nutrient> CREATOR
                = new Parcelable.Creator<Nutrient>() {
            public Nutrient createFromParcel(Parcel in) {
                return new Nutrient(in);
            }

            public Nutrient[] newArray(int size) {
                return new Nutrient[size];
            }
        };

        /**
         * Mirrors writeToParcel: each presence byte decides whether an int or float follows, so
         * skipping one would shift every later read.
         */
        protected Nutrient(Parcel in) {
            if (in.readByte() == 0) {
                this.nutrientId = null;
            } else {
                this.nutrientId = in.readInt();
            }
            this.name = in.readString();
            this.unit = in.readString();
            if (in.readByte() == 0) {
                this.value = null;
            } else {
                this.value = in.readFloat();
            }
            this.measures = in.createTypedArrayList(Measure.CREATOR);
        }

    }

    /**
     * The Parcel layout is label, then eqv, eunit, qty and value. Each of the three boxed Floats
     * uses the same presence-byte scheme as Nutrient.
     */
    public static class Measure implements Parcelable {

        public String label;
        public Float eqv;
        public String eunit;
        public Float qty;
        public Float value;

        public Measure() {}



        // ========== //
        // Parcelable //

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            if (this.eqv == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.eqv);
            }
            dest.writeString(this.eunit);
            if (this.qty == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.qty);
            }
            if (this.value == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(this.value);
            }
        }

        public static final Parcelable.Creator<Measure> CREATOR
                = new Parcelable.Creator<Measure>() {
            public Measure createFromParcel(Parcel in) {
                return new Measure(in);
            }

            public Measure[] newArray(int size) {
                return new Measure[size];
            }
        };

        /**
         * A 0 flag leaves the field null and reads no float, which keeps the position in step with
         * what writeToParcel wrote.
         */
        protected Measure(Parcel in) {
            this.label = in.readString();
            if (in.readByte() == 0) {
                this.eqv = null;
            } else {
                this.eqv = in.readFloat();
            }
            this.eunit = in.readString();
            if (in.readByte() == 0) {
                this.qty = null;
            } else {
                this.qty = in.readFloat();
            }
            if (in.readByte() == 0) {
                this.value = null;
            } else {
                this.value = in.readFloat();
            }
        }



        // ========================= //
        // Convenience Functionality //

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Because this uses getClass rather than instanceof, an instance of a subclass never
            // equals a plain Measure.
            if (other == null || getClass() != other.getClass()) return false;

            Measure measure = (Measure) other;

            // Compares all five fields with null-aware Objects.equals. For the Float fields that
            // means NaN equals NaN, while 0.0f and -0.0f differ, which stays consistent with
            // hashCode.
            return Objects.equals(this.label, measure.label)
                    && Objects.equals(this.eqv, measure.eqv)
                    && Objects.equals(this.eunit, measure.eunit)
                    && Objects.equals(this.qty, measure.qty)
                    && Objects.equals(this.value, measure.value);
        }

        /**
         * Hashes exactly the fields equals compares, so equal measures give equal hashes when used
         * in a HashSet or as HashMap keys.
         */
        @Override
        public int hashCode() {
            return Objects.hash(this.label, this.eqv, this.eunit, this.qty, this.value);
        }

    }

}
