/*
 * Holds the exchange day targets with three switches for enabled, meal by meal, and letting daily
 * remaining go negative; any switch the JSON omits reads as false.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelExchangeDayTargets {

    @JsonProperty("is_enabled")
    public boolean isEnabled;
    @JsonProperty("has_meal_by_meal")
    public boolean hasMealByMeal;
    @JsonProperty("allow_daily_remaining_to_go_negative")
    public boolean allowDailyRemainingToGoNegative;
    @JsonProperty("exchange_day_targets")
    public ArrayList<ModelExchangeDayTarget> exchangeDayTargets;

}
