package com.teldatia.water;

import com.teldatia.db.WaterLog;

import java.util.ArrayList;

public interface RecentWaterLogsListener {
    /**
     * Newest first, one log per distinct beverage and amount.
     */
    void onLogsLoaded(ArrayList<WaterLog> recentLogs);
}
