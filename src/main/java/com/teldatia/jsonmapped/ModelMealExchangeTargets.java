/*
 * Lists the exchange targets for one meal, which is named by the meal_name string.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelMealExchangeTargets {

    @JsonProperty("meal_name")
    public String mealName;
    @JsonProperty("exchange_targets")
    public ArrayList<ModelExchange> exchangeTargets;

}
