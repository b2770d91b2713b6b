/*
 * Shows the saved templates of one meal, taken from the original meal plan, as tappable text rows
 * listing each template's foods one per line. The meal is chosen by indexing the six per-meal
 * template lists with mealNameIndex. A tap returns that row's position as "templateIndex" with
 * RESULT_OK. Cancel and back finish without setting a result.
 */
package com.teldatia.mealplanning.mealbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.DialogChooseTemplateBinding;
import com.teldatia.jsonmapped.MealPlan;
import com.teldatia.mealplanning.MealPlanDataHolder;

import java.util.ArrayList;

/**
 * The saved templates of one meal (mealNameIndex 0 to 5), newest first; the one tapped goes back
 * as "templateIndex".
 */
public class PickMealTemplate extends RRNoDrawActivity {

    @InjectExtra("mealNameIndex") private Integer mealNameIndex;
    /**
     * Optional; when absent, the title is left empty.
     */
    @InjectExtra(value = "mealName", optional = true) private String mealName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogChooseTemplateBinding binding = DialogChooseTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(mealName != null ? mealName : "");

        // With no plan loaded, templates becomes null and only the cancel button is shown.
        MealPlan plan = app.mealPlanDataHolder().originalMealPlan;
        // The six lists are indexed by mealNameIndex, so 2 selects templatesMeal2; an index
        // outside 0–5 throws ArrayIndexOutOfBoundsException.
        ArrayList<MealPlan.Meal> templates = plan == null ? null : new ArrayList[]{plan.templatesMeal0, plan.templatesMeal1,
                plan.templatesMeal2, plan.templatesMeal3, plan.templatesMeal4, plan.templatesMeal5}[mealNameIndex];
        if (templates != null) {
            // 12 dp is converted to pixels for the screen density; for example, a density of 2.0
            // gives 24 px on every side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            for (int i = 0; i < templates.size(); i++) {
                // A final copy of the loop index for the click lambda; it is the position in
                // templates, which the caller maps back to the template.
                final int templateIndex = i;
                TextView row = new TextView(this);
                row.setPadding(padding, padding, padding, padding);
                // Joins each food's string form with newlines, so a three-food template shows as
                // three lines.
                row.setText(TextUtils.join("\n", templates.get(i).foods));
                row.setOnClickListener(v -> {
                    setResult(RESULT_OK, new Intent().putExtra("templateIndex", templateIndex));
                    finish();
                    transitionPopHorizontal();
                });
                binding.templateContainer.addView(row);
            }
        }
        // Cancel goes through onBackPressed, so it gets the same pop animation and returns no
        // result.
        binding.cancel.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "PickMealTemplate";
    }
}
