package com.teldatia.logs.loader;

import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;

import java.util.ArrayList;

/**
 * Loads the goals tab by day, so each day's logging goals can be counted from its meals.
 */
public class GoalLoader extends ModelByDateLoader {

    public GoalLoader(BaseModelFetcher baseModelFetcher) {
        super(baseModelFetcher);
    }

    public ArrayList<Meal> mealsForDate(String date) {
        ArrayList<Meal> meals = new ArrayList<>();
        for (BaseModel model : modelsForDate(date)) {
            if (model instanceof Meal) {
                meals.add((Meal) model);
            }
        }
        return meals;
    }
}
