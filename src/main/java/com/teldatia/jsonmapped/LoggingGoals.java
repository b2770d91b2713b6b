/*
 * Holds four meal-logging counts, main meals and snacks, split by weekday and weekend; a key the
 * JSON omits leaves its count at 0.
 */
package com.teldatia.jsonmapped;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoggingGoals {

    @JsonProperty("weekday_main_meals")
    public int weekdayMainMeals;
    @JsonProperty("weekday_snacks")
    public int weekdaySnacks;
    @JsonProperty("weekend_main_meals")
    public int weekendMainMeals;
    @JsonProperty("weekend_snacks")
    public int weekendSnacks;

}
