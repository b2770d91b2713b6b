/*
 * Reads the pixel height from the context's display metrics.
 */
package com.teldatia.util;

import android.content.Context;

public class DisplayUtils {

    public static int getDisplayHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
