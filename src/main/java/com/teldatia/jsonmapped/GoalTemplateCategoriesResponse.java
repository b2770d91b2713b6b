package com.teldatia.jsonmapped;

import java.util.ArrayList;

/**
 * The goal library: categories of goals (a name and a description each) to start a clinical goal from.
 */
public class GoalTemplateCategoriesResponse {

    public static class Category {
        public String name;
        public ArrayList<ClinicalGoal> templates;
    }

    public ArrayList<Category> categories;

}
