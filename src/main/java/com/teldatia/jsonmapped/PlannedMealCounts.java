/*
 * Planned meal counts for today and tomorrow; either may be null.
 */
package com.teldatia.jsonmapped;

public class PlannedMealCounts {

    public Integer today;
    public Integer tomorrow;

}
