/*
 * Plain JSON-mapped record of one exchange's daily minimum, maximum and count on a date, with its
 * per-meal min/max entries in mealTargets; it has no behavior.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelExchangeDayTarget {

    @JsonProperty(value = "daily_min")
    public int dailyMin;

    @JsonProperty(value = "daily_max")
    public int dailyMax;

    @JsonProperty(value = "count_on_date")
    public int countOnDate;

    @JsonProperty(value = "name")
    public String name;

    @JsonProperty(value = "is_fluid_exchange")
    public boolean isFluidExchange;

    @JsonProperty(value = "meal_targets")
    public ArrayList<ModelExchangeMealMinMax> mealTargets;

}
