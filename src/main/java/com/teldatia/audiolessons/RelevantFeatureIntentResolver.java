package com.teldatia.audiolessons;

import android.content.Context;
import android.content.Intent;

/**
 * Maps relevant feature ids of audio lessons to app screens.
 */

public class RelevantFeatureIntentResolver {

    /**
     *
     * @param context
     * @param id
     * @return null if it can't be found.
     */
    static Intent getIntentForId(Context context, String id) {
        // Callers treat null as no screen and show the button text instead.
        return null;
    }

    static boolean showModally(String id) {
        return false;
    }
}
