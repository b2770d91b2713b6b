package com.teldatia.mytriggers;

import android.content.Context;

import org.codehaus.jackson.annotate.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All of the user's triggers, in their order. Each belongs to one of the fixed categories; the
 * category names and ids are parallel lists.
 */
public class MyTriggers {
    private static final String[] CATEGORY_IDS = {"people", "places", "things", "situations_or_activities",
            "internal_feelings_and_symptoms"};
    private static final String[] CATEGORY_NAMES = {"People", "Places", "Things", "Situations or activities",
            "Internal feelings and symptoms"};

    @JsonProperty("triggers")
    public ArrayList<MyTrigger> triggers = new ArrayList<>();

    public MyTriggers() {
    }

    public static ArrayList<String> categoryIds() {
        return new ArrayList<>(Arrays.asList(CATEGORY_IDS));
    }

    public static ArrayList<String> categoryNames(Context context) {
        return new ArrayList<>(Arrays.asList(CATEGORY_NAMES));
    }

    /**
     * The triggers of one category, in their order. Empty for a category without triggers.
     */
    public ArrayList<MyTrigger> triggersForCategory(String categoryId) {
        ArrayList<MyTrigger> result = new ArrayList<>();
        for (MyTrigger trigger : triggers) {
            if (categoryId.equals(trigger.categoryId)) {
                result.add(trigger);
            }
        }
        return result;
    }

    public void addTrigger(MyTrigger trigger) {
        triggers.add(trigger);
    }

    /**
     * Replaces the category's triggers by the given list, keeping the other categories as they are.
     */
    public void setTriggersForCategory(String categoryId, ArrayList<MyTrigger> categoryTriggers) {
        ArrayList<MyTrigger> result = new ArrayList<>();
        for (MyTrigger trigger : triggers) {
            if (!categoryId.equals(trigger.categoryId)) {
                result.add(trigger);
            }
        }
        result.addAll(categoryTriggers);
        triggers = result;
    }
}
