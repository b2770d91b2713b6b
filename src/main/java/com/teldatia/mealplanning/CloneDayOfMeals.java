/*
 * Lists the days of the current meal plan that have at least one meal with foods, leaving out the
 * target day, and on a tap replaces the target day with copies of the chosen day's meals. onCreate
 * builds one Day per qualifying plan position from mealPlanDataHolder, and Adapter shows each
 * Day's name and meal count. The click listener writes the copied list into the plan held by
 * mealPlanDataHolder, sets RESULT_OK and closes the screen. Each meal is copied through a JSON
 * round trip, so later edits to the target day leave the source day's Meal objects untouched.
 */
package com.teldatia.mealplanning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.CloneDayOfMealsBinding;
import com.teldatia.jsonmapped.MealPlan;
import com.teldatia.jsonmapped.SAMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CloneDayOfMeals extends RRNoDrawActivity {
    private CloneDayOfMealsBinding binding;

    private MealPlanDataHolder mealPlanDataHolder;
    /**
     * Filled once in onCreate and handed to Adapter, so a row position in the list view is also an
     * index into this list.
     */
    private ArrayList<Day> daysWithMeals = new ArrayList<>();

    /**
     * The plan position being overwritten: it is never offered as a source, and it is the slot
     * replaced on click. It is unboxed when compared with index, so the extra must be supplied.
     */
    @InjectExtra("targetDayIndex") Integer targetDayIndex;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    /**
     * One row: the day's plan position, its display name, and how many of its meals hold at least
     * one food.
     */
    private class Day {
        int dayIndex;
        String dayName;
        int mealCount;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        binding = CloneDayOfMealsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.clone_day_title));

        mealPlanDataHolder = app.mealPlanDataHolder();
        // Plan position picks the name, so position 0 shows as Monday and position 6 as Sunday.
        String[] dayNames = new String[] {
            getString(R.string.monday),
            getString(R.string.tuesday),
            getString(R.string.wednesday),
            getString(R.string.thursday),
            getString(R.string.friday),
            getString(R.string.saturday),
            getString(R.string.sunday)
        };

        int index = 0;
        for (ArrayList<MealPlan.Meal> day : mealPlanDataHolder.getCurrentMealPlan()) {
            if (index != targetDayIndex) {
                // Null days, and days whose meals all have empty food lists, are left out; e.g. a
                // day with three meals, only one holding foods, is listed as one meal.
                if (day != null && countMeals(day) > 0) {
                    Day d = new Day();
                    d.dayName = dayNames[index];
                    d.dayIndex = index;
                    d.mealCount = countMeals(day);
                    daysWithMeals.add(d);
                }
            }
            index++;
        }

        binding.listView.setAdapter(new Adapter(this, daysWithMeals));
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Day day = daysWithMeals.get(i);
                // Overwriting a day of meals
                ArrayList<MealPlan.Meal> source = mealPlanDataHolder.getCurrentMealPlan().get(day.dayIndex);
                // Built even when source is null, so the target day becomes an empty list rather
                // than null.
                ArrayList<MealPlan.Meal> cloneDay = new ArrayList<>();
                if (source != null) {
                    for (MealPlan.Meal meal : source) {
                        cloneDay.add(CloneDayOfMeals.clone(meal));
                    }
                }
                // Replaces the target day's list wholesale; any meals it held before are dropped.
                mealPlanDataHolder.getCurrentMealPlan().set(targetDayIndex, cloneDay);
                mealPlanDataHolder.getCurrentMealPlan();
                // RESULT_OK carries no extras; the changed day lives in the plan held by
                // mealPlanDataHolder.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                transitionPopHorizontal();
            }
        });
    }

    /**
     * Counts only meals whose foods list is non-empty, so a meal slot with nothing in it adds
     * nothing.
     */
    private int countMeals(ArrayList<MealPlan.Meal> day) {
        int count = 0;
        for (MealPlan.Meal meal : day) {
            if (meal.foods.size() > 0) count++;
        }
        return count;
    }

    // Make a copy of a Meal so it can be changed
    private static MealPlan.Meal clone(MealPlan.Meal original) {
        // Serializing and then parsing gives a new Meal object built from the JSON rather than a
        // reference to the original.
        String json = new SAMapper<MealPlan.Meal>().toJSON(original);
        return new SAMapper<MealPlan.Meal>().fromJSON(json, MealPlan.Meal.class);
    }

    private static class Adapter extends ArrayAdapter<Day> {
        private final Context context;
        private final List<Day> daysWithMeals;

        public Adapter(Context context, List<Day> daysWithMeals) {
            super(context, R.layout.questionnaires, daysWithMeals);
            this.context = context;
            this.daysWithMeals = daysWithMeals;
        }

        @NotNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Day day = daysWithMeals.get(position);
            // Recycled rows are reused as they are; both text views are set below on every call,
            // so no text is left over from another day.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.meal_plan_days_entry, parent, false);
            }
            TextView lhs = (TextView)convertView.findViewWithTag("lhs");
            TextView rhs = (TextView)convertView.findViewWithTag("rhs");
            lhs.setText(day.dayName);
            // A count of one uses the string resource; any other count is formatted in the US
            // locale, e.g. 3 gives "3 meals".
            if (day.mealCount == 1) rhs.setText(R.string.one_meal);
            else rhs.setText(String.format(Locale.US, "%1$d meals", day.mealCount));
            return convertView;
        }
    }
}
