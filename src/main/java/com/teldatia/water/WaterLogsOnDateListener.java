package com.teldatia.water;

import java.util.Date;

public interface WaterLogsOnDateListener {
    /**
     * Sums of the day's logs in millilitres: those counting toward the goal, and the others.
     */
    void onLogsLoaded(Date onDate, int totalProgress, int otherProgress);
}
