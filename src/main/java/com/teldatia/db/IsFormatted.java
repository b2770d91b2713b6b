package com.teldatia.db;

import android.content.Context;

/**
 * A model that can describe itself: in full on its own screen, short in log lists.
 */
public interface IsFormatted {
    CharSequence formattedDetail(Context ctx);

    CharSequence formattedDetailShort(Context ctx);
}
