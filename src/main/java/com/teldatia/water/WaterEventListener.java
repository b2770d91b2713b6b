package com.teldatia.water;

import org.codehaus.jackson.node.ObjectNode;

import java.util.Date;

/**
 * Implemented by WaterTrackingLogEntry: saving a log, loading logs and options, and opening the
 * goal settings for the water fragments.
 */
public interface WaterEventListener {
    /**
     * The progress values are in the current display unit and already include this log.
     */
    void addWaterLog(ObjectNode data, float goalProgress, float otherProgress);

    void fetchProgress(Date logDate, WaterLogsOnDateListener listener);

    void fetchRecentLogs(int numRecent, RecentWaterLogsListener listener);

    void fetchWaterLoggingOptions(WaterLoggingOptionsFetchedListener listener);

    void showGoal();
}
