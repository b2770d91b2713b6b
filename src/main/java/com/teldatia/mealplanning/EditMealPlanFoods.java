/*
 * Edits the foods of one meal in the current plan, chosen by dayIndex and mealIndex, through six
 * text fields. onCreate loads that meal, fills the fields from its foods and binds the template
 * list for its meal slot. The add-food buttons open PickExchange and the use-template button opens
 * PickMealTemplate, both under request code 3443, and onActivityResult tells the two results apart
 * by the extras they carry. done, which back also runs, writes the non-blank trimmed field texts
 * into meal.foods and saves the plan. saveTemplate puts a new meal at the front of the slot's
 * template list and saves. hideShowClear keeps the clear and save-as-template buttons in step with
 * whether any field has text.
 */
package com.teldatia.mealplanning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.EditMealPlanFoodsBinding;
import com.teldatia.jsonmapped.MealPlan;
import com.teldatia.mealplanning.mealbuilder.PickExchange;
import com.teldatia.mealplanning.mealbuilder.PickMealTemplate;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class EditMealPlanFoods extends RRNoDrawActivity {
    private EditMealPlanFoodsBinding binding;

    private MealPlanDataHolder mealPlanDataHolder;
    /**
     * Either one of originalMealPlan's per-slot template lists, held by reference so additions
     * land in that plan, or a fresh empty list.
     */
    private ArrayList<MealPlan.Meal> templates;

    /**
     * The plan's own Meal object rather than a copy, so done changes the plan in place.
     */
    private MealPlan.Meal meal;
    @InjectExtra("mealIndex") Integer mealIndex;
    @InjectExtra("dayIndex") Integer dayIndex;

    /**
     * One watcher serves all six fields; only the after-change hook does anything, re-checking the
     * clear and save-as-template buttons after each edit.
     */
    TextWatcher tx = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            hideShowClear();
        }
    };

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        binding = EditMealPlanFoodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");
        mealPlanDataHolder = app.mealPlanDataHolder();
        // With no plan loaded there is nothing to edit, so the screen closes before any listener
        // is bound.
        if ((mealPlanDataHolder==null) || (mealPlanDataHolder.getCurrentMealPlan()==null)) {
            finish();
            return;
        }
        // Both extras are unboxed here, so they must be supplied, and they must be valid positions
        // in the plan and in that day.
        meal = mealPlanDataHolder.getCurrentMealPlan().get(dayIndex).get(mealIndex);
        // Only the title uses the translated name; meal.mealName keeps its stored value, which
        // setupPlaceholders matches on.
        resetTitle(mealPlanDataHolder.realTimeMealTranslate(meal.mealName));

        binding.foodEntry1.addTextChangedListener(tx);
        binding.foodEntry2.addTextChangedListener(tx);
        binding.foodEntry3.addTextChangedListener(tx);
        binding.foodEntry4.addTextChangedListener(tx);
        binding.foodEntry5.addTextChangedListener(tx);
        binding.foodEntry6.addTextChangedListener(tx);
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });
        // Each button passes its 1-based field number, which the picker's result returns as
        // foodIndex to say which field to fill.
        binding.addFood1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { pickExchange(1); } });
        binding.addFood2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { pickExchange(2); } });
        binding.addFood3.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { pickExchange(3); } });
        binding.addFood4.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { pickExchange(4); } });
        binding.addFood5.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { pickExchange(5); } });
        binding.addFood6.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { pickExchange(6); } });

        EditText[] foodEntry = new EditText[] { binding.foodEntry1, binding.foodEntry2, binding.foodEntry3, binding.foodEntry4, binding.foodEntry5, binding.foodEntry6 };
        // Only the first six foods have a field; since done rebuilds foods from the fields alone,
        // any foods past six are gone once the meal is saved.
        for(int i=0;i<meal.foods.size() && i<6; i++) {
            foodEntry[i].setText(meal.foods.get(i));
        }

        // The template is saved only when validate finds at least one non-blank field; otherwise
        // validate shows a toast.
        binding.saveAsTemplate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (validate()) {
                    saveTemplate();
                }
            }
        });
        binding.useTemplate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                pickTemplate();
            }
        });

        templates = new ArrayList<>();
        // Each meal slot 0 to 5 has its own template list, and this holds a reference to it, so
        // saveTemplate adds to originalMealPlan's list itself. Any other index, or no original
        // plan, keeps the empty list, which hides the use-template button.
        if (mealPlanDataHolder.originalMealPlan==null) templates = new ArrayList<>();
        else if (mealIndex==0) templates = mealPlanDataHolder.originalMealPlan.templatesMeal0;
        else if (mealIndex==1) templates = mealPlanDataHolder.originalMealPlan.templatesMeal1;
        else if (mealIndex==2) templates = mealPlanDataHolder.originalMealPlan.templatesMeal2;
        else if (mealIndex==3) templates = mealPlanDataHolder.originalMealPlan.templatesMeal3;
        else if (mealIndex==4) templates = mealPlanDataHolder.originalMealPlan.templatesMeal4;
        else if (mealIndex==5) templates = mealPlanDataHolder.originalMealPlan.templatesMeal5;
        // Runs after templates is bound, so the use-template button reflects the list actually
        // chosen.
        hideShowUseTemplates();
        hideShowClear();
        // Runs last so the meal's name is known; it sets only hints, which show just in fields
        // left empty.
        setupPlaceholders();
    }

    private void hideShowUseTemplates() {
        binding.useTemplate.setVisibility(templates.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true as soon as any field has non-whitespace text; an all-blank screen gets a toast
     * and false.
     */
    private boolean validate() {
        if ((binding.foodEntry1.getText().toString().trim().length() <= 0) &&
            (binding.foodEntry2.getText().toString().trim().length() <= 0) &&
            (binding.foodEntry3.getText().toString().trim().length() <= 0) &&
            (binding.foodEntry4.getText().toString().trim().length() <= 0) &&
            (binding.foodEntry5.getText().toString().trim().length() <= 0) &&
            (binding.foodEntry6.getText().toString().trim().length() <= 0)) {
            Toast.makeText(this, R.string.please_enter_some_food, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void pickTemplate() {
        Intent intent = new Intent(this, PickMealTemplate.class);
        // The result's templateIndex is looked up in this activity's templates list and checked
        // against its size before use.
        intent.putExtra("mealNameIndex",mealIndex);
        intent.putExtra("mealName",mealPlanDataHolder.realTimeMealTranslate(meal.mealName));
        // Shares request code 3443 with pickExchange; onActivityResult tells the results apart by
        // their extras, not by the code.
        startActivityForResult(intent,3443);
        transitionPushHorizontal();
    }

    private void saveTemplate() {
        // Collects fields the same way done does, trimmed with blanks skipped and in field order;
        // e.g. "eggs", "  ", " toast " gives ["eggs", "toast"].
        ArrayList<String> foods = new ArrayList<>();
        if (binding.foodEntry1.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry1.getText().toString().trim());
        }
        if (binding.foodEntry2.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry2.getText().toString().trim());
        }
        if (binding.foodEntry3.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry3.getText().toString().trim());
        }
        if (binding.foodEntry4.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry4.getText().toString().trim());
        }
        if (binding.foodEntry5.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry5.getText().toString().trim());
        }
        if (binding.foodEntry6.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry6.getText().toString().trim());
        }
        if (foods.isEmpty()) {
            return;
        }
        MealPlan.Meal template = new MealPlan.Meal();
        template.mealName = meal.mealName;
        template.planType = "foods";
        template.foods = foods;
        if (mealPlanDataHolder.originalMealPlan==null) {
            mealPlanDataHolder.originalMealPlan = new MealPlan();
        }
        // Index 0 puts the newest template first. When templates was bound to one of
        // originalMealPlan's lists, this changes that plan itself before the save below.
        templates.add(0,template);
        mealPlanDataHolder.saveCurrentMealPlanToServer();
        // Shows the use-template button now that the list holds at least one entry.
        hideShowUseTemplates();
        Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
    }

    private void hideShowClear() {
        // Clear and save-as-template share one rule: both are shown when any field has non-blank
        // text and hidden otherwise.
        if ((binding.foodEntry1.getText().toString().trim().length() > 0) ||
            (binding.foodEntry2.getText().toString().trim().length() > 0) ||
            (binding.foodEntry3.getText().toString().trim().length() > 0) ||
            (binding.foodEntry4.getText().toString().trim().length() > 0) ||
            (binding.foodEntry5.getText().toString().trim().length() > 0) ||
            (binding.foodEntry6.getText().toString().trim().length() > 0)) {
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.saveAsTemplate.setVisibility(View.VISIBLE);
        } else {
            binding.clearButton.setVisibility(View.GONE);
            binding.saveAsTemplate.setVisibility(View.GONE);
        }
    }

    /**
     * The keyboard is hidden before the picker opens; food, from 1 to 6, comes back as foodIndex
     * and chooses the field that is filled.
     */
    private void pickExchange(int food) {
        hideKeyboard();
        Intent intent = new Intent(this, PickExchange.class);
        intent.putExtra("foodIndex",food);
        startActivityForResult(intent,3443);
        transitionPushHorizontal();
    }

    private void clear() {
        // Each setText also fires the watcher; the call after the six resets leaves the buttons
        // hidden.
        binding.foodEntry1.setText("");
        binding.foodEntry2.setText("");
        binding.foodEntry3.setText("");
        binding.foodEntry4.setText("");
        binding.foodEntry5.setText("");
        binding.foodEntry6.setText("");
        hideShowClear();
    }

    /**
     * Blank fields are skipped and the rest keep their field order, so gaps close up. An all-blank
     * screen saves an empty foods list, while saveTemplate returns without saving in that case.
     */
    private void done() {
        ArrayList<String> foods = new ArrayList<>();
        if (binding.foodEntry1.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry1.getText().toString().trim());
        }
        if (binding.foodEntry2.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry2.getText().toString().trim());
        }
        if (binding.foodEntry3.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry3.getText().toString().trim());
        }
        if (binding.foodEntry4.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry4.getText().toString().trim());
        }
        if (binding.foodEntry5.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry5.getText().toString().trim());
        }
        if (binding.foodEntry6.getText().toString().trim().length() > 0) {
            foods.add(binding.foodEntry6.getText().toString().trim());
        }
        meal.foods = foods;
        // The plan is saved before the screen closes, so the edit is stored whichever way the user
        // leaves.
        mealPlanDataHolder.saveCurrentMealPlanToServer();
        finish();
        transitionPopHorizontal();
    }

    /**
     * Only fields one to five are cleared here; field six keeps whatever hint it already has.
     */
    private void setupPlaceholders() {
        binding.foodEntry1.setHint("");
        binding.foodEntry2.setHint("");
        binding.foodEntry3.setHint("");
        binding.foodEntry4.setHint("");
        binding.foodEntry5.setHint("");
        // Matched on the stored meal name, not the translated title. Any name with no case keeps
        // all five hints blank, and "_meal_name_3" gets its one hint without the e.g. prefix.
        switch (meal.mealName) {
            case "_meal_name_0":
                binding.foodEntry1.setHint(getString(R.string.e_g_) + getString(R.string.breakfast_example_line_1));
                binding.foodEntry2.setHint(getString(R.string.e_g_) + getString(R.string.breakfast_example_line_2));
                binding.foodEntry3.setHint(getString(R.string.e_g_) + getString(R.string.breakfast_example_line_3));
                binding.foodEntry4.setHint(getString(R.string.e_g_) + getString(R.string.breakfast_example_line_4));
                break;
            case "Morning _meal_name_1":
                binding.foodEntry1.setHint(getString(R.string.e_g_) + getString(R.string.morning_tea_example_line_1));
                binding.foodEntry2.setHint(getString(R.string.e_g_) + getString(R.string.morning_tea_example_line_2));
                break;
            case "_meal_name_2":
                binding.foodEntry1.setHint(getString(R.string.e_g_) + getString(R.string.lunch_example_line_1));
                binding.foodEntry2.setHint(getString(R.string.e_g_) + getString(R.string.lunch_example_line_2));
                binding.foodEntry3.setHint(getString(R.string.e_g_) + getString(R.string.lunch_example_line_3));
                binding.foodEntry4.setHint(getString(R.string.e_g_) + getString(R.string.lunch_example_line_4));
                break;
            case "_meal_name_3":
                binding.foodEntry1.setHint(getString(R.string.afternoon_snack_example_line_1));
                break;
            case "_meal_name_4":
                binding.foodEntry1.setHint("");
                binding.foodEntry2.setHint("");
                binding.foodEntry3.setHint("");
                binding.foodEntry4.setHint("");
                break;
            case "_meal_name_5":
                binding.foodEntry1.setHint(getString(R.string.e_g_) + getString(R.string.super_example_line_1));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back saves through done instead of discarding the edit, and done also closes the screen.
        done();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Asked once for each field's window token, so the keyboard closes whichever field has
        // focus.
        imm.hideSoftInputFromWindow(binding.foodEntry1.getApplicationWindowToken(),0);
        imm.hideSoftInputFromWindow(binding.foodEntry2.getApplicationWindowToken(),0);
        imm.hideSoftInputFromWindow(binding.foodEntry3.getApplicationWindowToken(),0);
        imm.hideSoftInputFromWindow(binding.foodEntry4.getApplicationWindowToken(),0);
        imm.hideSoftInputFromWindow(binding.foodEntry5.getApplicationWindowToken(),0);
        imm.hideSoftInputFromWindow(binding.foodEntry6.getApplicationWindowToken(),0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only which extras are present decides what happens, and a
        // result with no data changes nothing but the button check at the end.
        if (data != null) {
            if (data.hasExtra("foodIndex") && data.hasExtra("exchangeIndex")) {
                int exchangeIndex = data.getIntExtra("exchangeIndex",0);
                // exchangeIndex indexes exchangeDefinitions, and its display text is written after
                // the amount.
                String display = mealPlanDataHolder.exchangeDefinitions().get(exchangeIndex).display;
                String line;
                // Three amount forms: a count gives e.g. "2x " before the display text, a range
                // gives e.g. "1-3x ", and a fluid value is put before it as a string. With none of
                // them, line is null and the field is set to empty.
                if (data.hasExtra("exchangeValue")) {
                    line = String.format(Locale.US, "%dx %s", data.getIntExtra("exchangeValue", 0), display);
                } else if (data.hasExtra("exchangeLower") && data.hasExtra("exchangeUpper")) {
                    line = String.format(Locale.US, "%d-%dx %s", data.getIntExtra("exchangeLower", 0),data.getIntExtra("exchangeUpper", 0), display);
                } else if (data.hasExtra("exchangeFluidValue")) {
                    line = String.format(Locale.US, "%s %s", data.getStringExtra("exchangeFluidValue"), display);
                } else {
                    line = null;
                }
                // After filling, focus moves to the next field; the sixth keeps focus because
                // there is no field after it.
                int food = data.getIntExtra("foodIndex", -1);
                if (food==1) {
                    binding.foodEntry1.setText(line);
                    binding.foodEntry2.requestFocus();
                } else if (food==2) {
                    binding.foodEntry2.setText(line);
                    binding.foodEntry3.requestFocus();
                } else if (food==3) {
                    binding.foodEntry3.setText(line);
                    binding.foodEntry4.requestFocus();
                } else if (food==4) {
                    binding.foodEntry4.setText(line);
                    binding.foodEntry5.requestFocus();
                } else if (food==5) {
                    binding.foodEntry5.setText(line);
                    binding.foodEntry6.requestFocus();
                } else if (food==6) {
                    binding.foodEntry6.setText(line);
                    binding.foodEntry6.requestFocus();
                }
                hideKeyboard();
            } else if (data.hasExtra("templateIndex")) {
                int templateIndex = data.getIntExtra("templateIndex",-1);
                // An index outside the list is ignored, so an empty list or a stale index cannot
                // throw here.
                if (templateIndex >= 0 && templateIndex < templates.size()) {
                    // Clears first so fields past the template's food count don't keep old text;
                    // e.g. a two-food template over four filled fields leaves fields three and
                    // four empty.
                    clear();
                    MealPlan.Meal m = templates.get(templateIndex);
                    if (m.foods.size() > 0) binding.foodEntry1.setText(m.foods.get(0));
                    if (m.foods.size() > 1) binding.foodEntry2.setText(m.foods.get(1));
                    if (m.foods.size() > 2) binding.foodEntry3.setText(m.foods.get(2));
                    if (m.foods.size() > 3) binding.foodEntry4.setText(m.foods.get(3));
                    if (m.foods.size() > 4) binding.foodEntry5.setText(m.foods.get(4));
                    if (m.foods.size() > 5) binding.foodEntry6.setText(m.foods.get(5));
                    hideShowClear();
                }
            }
        }
        // Runs after every result, including one with no data, so the buttons always match the
        // fields.
        hideShowClear();
    }
}
