package com.teldatia.sleep;

import androidx.annotation.StringRes;

import com.teldatia.R;

/**
 * What the sleep log asks about the day before the night: each activity is stored on the log as a
 * yes/no value under its key.
 */
public class SleepTrackingHelper {

    public enum Activity {
        CONSUMED_CAFFEINE("consumed_caffeine", R.string.consumed_caffeine),
        CONSUMED_ALCOHOL("consumed_alcohol", R.string.consumed_alcohol),
        EXERCISED("exercised", R.string.exercised_today),
        NAPPED("napped", R.string.took_a_nap),
        USED_SCREEN_BEFORE_BED("used_screen_before_bed", R.string.used_screen_before_bed),
        ATE_LATE("ate_late", R.string.ate_late);

        private final String mKey;
        @StringRes private final int mDescriptionId;

        Activity(String key, @StringRes int descriptionId) {
            mKey = key;
            mDescriptionId = descriptionId;
        }

        public String getKey() {
            return mKey;
        }

        @StringRes
        public int getDescriptionId() {
            return mDescriptionId;
        }
    }
}
