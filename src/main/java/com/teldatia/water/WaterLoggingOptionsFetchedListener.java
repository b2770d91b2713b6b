/*
 * Callback that returns beverage options from the server to AddWaterIntakeFragment.
 */
package com.teldatia.water;

import com.teldatia.jsonmapped.water.Beverage;

import java.util.ArrayList;

public interface WaterLoggingOptionsFetchedListener {
    void onWaterLoggingOptionsFetched(ArrayList<Beverage> waterLoggingOptions);
}
