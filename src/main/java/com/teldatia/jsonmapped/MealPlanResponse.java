/*
 * Pairs a meal plan with the exchange definitions list, read from the meal_plan and
 * exchange_definitions keys.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class MealPlanResponse {

    @JsonProperty("meal_plan")
    public MealPlan mealPlan;

    @JsonProperty("exchange_definitions")
    public ArrayList<ExchangeDefinition> exchangeDefinitions;

}
