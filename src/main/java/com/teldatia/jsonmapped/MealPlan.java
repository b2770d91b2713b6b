/*
 * Mirrors the meal plan JSON field for field, so Jackson fills it with no custom code, and
 * MealPlan.Meal is the element type of every list.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A meal plan: each day's meals (the _da and _de days hold the Danish and German plans), and the
 * templates offered for each of the six meals.
 */
public class MealPlan {

    public ArrayList<Meal> monday;
    public ArrayList<Meal> tuesday;
    public ArrayList<Meal> wednesday;
    public ArrayList<Meal> thursday;
    public ArrayList<Meal> friday;
    public ArrayList<Meal> saturday;
    public ArrayList<Meal> sunday;
    public ArrayList<Meal> monday_da;
    public ArrayList<Meal> tuesday_da;
    public ArrayList<Meal> wednesday_da;
    public ArrayList<Meal> thursday_da;
    public ArrayList<Meal> friday_da;
    public ArrayList<Meal> saturday_da;
    public ArrayList<Meal> sunday_da;
    public ArrayList<Meal> monday_de;
    public ArrayList<Meal> tuesday_de;
    public ArrayList<Meal> wednesday_de;
    public ArrayList<Meal> thursday_de;
    public ArrayList<Meal> friday_de;
    public ArrayList<Meal> saturday_de;
    public ArrayList<Meal> sunday_de;
    /**
     * Template lists are keyed by meal index 0 to 5; for example, templates_meal_3 fills
     * templatesMeal3.
     */
    @JsonProperty("templates_meal_0")
    public ArrayList<Meal> templatesMeal0;
    @JsonProperty("templates_meal_1")
    public ArrayList<Meal> templatesMeal1;
    @JsonProperty("templates_meal_2")
    public ArrayList<Meal> templatesMeal2;
    @JsonProperty("templates_meal_3")
    public ArrayList<Meal> templatesMeal3;
    @JsonProperty("templates_meal_4")
    public ArrayList<Meal> templatesMeal4;
    @JsonProperty("templates_meal_5")
    public ArrayList<Meal> templatesMeal5;

    /**
     * One meal: its meal_name, its plan_type and its foods as plain strings.
     */
    public static class Meal {
        @JsonProperty("meal_name")
        public String mealName;
        @JsonProperty("plan_type")
        public String planType;
        public ArrayList<String> foods;
    }

}
