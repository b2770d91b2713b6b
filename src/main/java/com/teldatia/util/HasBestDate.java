package com.teldatia.util;

import java.util.Date;

/**
 * An item that can say which of its dates best places it in time (may be null).
 */
public interface HasBestDate {

    Date getBestDate();
}
