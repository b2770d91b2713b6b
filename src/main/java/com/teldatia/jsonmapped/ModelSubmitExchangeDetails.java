/*
 * JSON-mapped counterpart of ModelMealExchangesConsumed with the same keys, but its per-exchange
 * meal bounds are primitive ints, so a missing meal_min or meal_max reads as 0 rather than null.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelSubmitExchangeDetails {

    @JsonProperty(value = "meal_idx")
    public int mealIdx;

    @JsonProperty(value = "exchanges")
    public ArrayList<ModelSubmitExchanges> exchanges;

    @JsonProperty(value = "has_meal_by_meal")
    public boolean hasMealByMeal;

    @JsonProperty(value = "all_meal_by_meal_targets")
    public ArrayList<ModelSubmitMealTargets> allMealByMealTargets;

    public static class ModelSubmitMealTargets {

        /**
         * Unannotated public field, so Jackson maps it from the JSON key targets, which
         * ModelMealExchangesConsumed annotates explicitly.
         */
        public ArrayList<ArrayList<Integer>> targets;

        @JsonProperty(value = "name")
        public String name;

        @JsonProperty(value = "is_fluid_exchange")
        public boolean isFluidExchange;

    }

    public static class ModelSubmitExchanges {

        @JsonProperty(value = "meal_min")
        public int mealMin;

        @JsonProperty(value = "meal_max")
        public int mealMax;

        @JsonProperty(value = "daily_min")
        public int dailyMin;

        @JsonProperty(value = "daily_max")
        public int dailyMax;

        /**
         * The same key that ModelMealExchangesConsumed maps into valueConsumed.
         */
        @JsonProperty(value = "value")
        public int value;

        @JsonProperty(value = "name")
        public String name;

        @JsonProperty(value = "is_fluid_exchange")
        public boolean isFluidExchange;

    }

}
