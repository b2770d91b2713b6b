/*
 * JSON-mapped record for one meal index: per-exchange consumed values with their daily and meal
 * bounds, a meal-by-meal flag, and every exchange's meal-by-meal target lists; it only carries
 * data.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelMealExchangesConsumed {

    @JsonProperty(value = "meal_idx")
    public int mealIdx;

    @JsonProperty(value = "exchanges")
    public ArrayList<ModelExchangeTargetAndConsumed> exchangesConsumed;

    @JsonProperty(value = "has_meal_by_meal")
    public boolean hasMealByMeal;

    @JsonProperty(value = "all_meal_by_meal_targets")
    public ArrayList<ModelExchangeMealByMealTargets> allMealByMealTargets;

    /**
     * name has no annotation, so Jackson maps it from the JSON key name because the field is
     * public.
     */
    public static class ModelExchangeMealByMealTargets {
        public String name;

        @JsonProperty(value = "is_fluid_exchange")
        public boolean isFluidExchange;

        @JsonProperty(value = "targets")
        public ArrayList<ArrayList<Integer>> mealByMealMinMaxTargets;
    }

    public static class ModelExchangeTargetAndConsumed {
        public String name;

        @JsonProperty(value = "daily_min")
        public int dailyMin;

        @JsonProperty(value = "daily_max")
        public int dailyMax;

        /**
         * Boxed, so an absent or null meal bound stays null, while the primitive daily bounds
         * default to 0.
         */
        @JsonProperty(value = "meal_min")
        public Integer mealMin;

        @JsonProperty(value = "meal_max")
        public Integer mealMax;

        @JsonProperty(value = "value")
        public int valueConsumed;

        @JsonProperty(value = "is_fluid_exchange")
        public boolean isFluidExchange;
    }

}
