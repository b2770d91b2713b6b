package com.teldatia.jsonmapped.review7;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A review screen that shows a titled mental exercise at a url; it reports MENTAL_EXERCISE as its
 * type and parcels itself.
 */
public class MentalExerciseScreen extends Review7Screen implements Parcelable {

    public String title;
    public String url;

    public MentalExerciseScreen() {
    }

    /**
     * The id inherited from Review7Screen is read first, then title and url, in the same order
     * writeToParcel uses. A reorder on either side shifts every field.
     */
    protected MentalExerciseScreen(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    public static final Creator<MentalExerciseScreen> CREATOR = new Creator<MentalExerciseScreen>() {
        @Override
        public MentalExerciseScreen createFromParcel(Parcel in) {
            return new MentalExerciseScreen(in);
        }

        @Override
        public MentalExerciseScreen[] newArray(int size) {
            return new MentalExerciseScreen[size];
        }
    };

    /**
     * Fixed for this subclass, and its lowercase name is the screen id, mental_exercise.
     */
    @Override
    public ScreenType getScreenType() {
        return ScreenType.MENTAL_EXERCISE;
    }

}
