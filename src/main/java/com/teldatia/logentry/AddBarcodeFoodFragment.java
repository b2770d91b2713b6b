/*
 * Shows one barcode-scanned food, lets the user pick a serving size and type an estimated number
 * of servings, and posts the resulting calories and protein as an "add_food" event. onViewCreated
 * reads the food and the hide-calories flag from the child arguments, then builds the serving-size
 * options from the food's calorie and protein nutrients. Spinner selection and edits to the
 * servings text write mSelectedServingSize and mEstimatedServings, and then call updateValues,
 * which reads both fields to fill the per-serving and total labels. The Add button serializes
 * name, calories and protein to JSON on the log-entry event bus and dismisses the dialog.
 */
package com.teldatia.logentry;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAddBarcodeFoodBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.logentry.BarcodeNutritionDataResponse;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.dialog.RRDialogChildFragment;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.node.ObjectNode;

public class AddBarcodeFoodFragment extends RRDialogChildFragment<AddFoodByBarcodeDialogFragment.BarcodeDialogType> {
    /**
     * Bundle key for the parcelable food; onViewCreated reads mFood.desc.name unconditionally, so
     * the arguments must carry it.
     */
    public static final String BARCODE_FOOD_ARG = "barcode_food_arg";
    /**
     * Bundle key for a boolean; when true, updateValues hides both calorie labels instead of
     * filling them.
     */
    public static final String SHOULD_HIDE_CALORIES_ARG = "should_hide_calories_arg";

    private FragmentAddBarcodeFoodBinding binding;

    private LogEntryEventBus mEventBus;
    private boolean mShouldHideCalories = false;
    private BarcodeNutritionDataResponse.Food mFood;
    /**
     * Backs the spinner adapter; the first entry is the 100 g base option and the rest are added
     * in the order their measures are first met.
     */
    private ArrayList<ServingSizeOption> mServingSizes;
    private ServingSizeSpinnerAdapter mSpinnerAdapter;
    private ServingSizeOption mSelectedServingSize;
    /**
     * Multiplier for both totals; it starts at 0, so the totals read 0 until the user types a
     * number of servings.
     */
    private Float mEstimatedServings = 0f;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddBarcodeFoodBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.add_food);
        if (getChildArguments() != null && getChildArguments().containsKey(BARCODE_FOOD_ARG)) {
            mFood = getChildArguments().getParcelable(BARCODE_FOOD_ARG);
        }
        if (getChildArguments() != null && getChildArguments().containsKey(SHOULD_HIDE_CALORIES_ARG)) {
            mShouldHideCalories = getChildArguments().getBoolean(SHOULD_HIDE_CALORIES_ARG);

        }
        binding.foodName.setText(mFood.desc.name);
        mServingSizes = new ArrayList<>();
        // Base serving of 100 g
        ServingSizeOption servingSizeOption = new ServingSizeOption();
        servingSizeOption.eunit = "g";
        servingSizeOption.eqv = 100f;
        mServingSizes.add(servingSizeOption);
        // Only nutrients matched as calories or protein are used. Each nutrient's own value fills
        // the base option, and each of its measures fills the option findExistingSS returns or a
        // newly appended one. A calorie measure of 250 and a protein measure of 8 for which isSame
        // holds end up in one option with calValue 250 and proteinValue 8.
        for (BarcodeNutritionDataResponse.Nutrient nutrient : mFood.nutrients) {
            if (isCalories(nutrient)) {
                // intValue truncates, so 52.9 kcal becomes 52.
                servingSizeOption.calValue = nutrient.value.intValue();
                for (BarcodeNutritionDataResponse.Measure measure: nutrient.measures) {
                    ServingSizeOption existingSS = findExistingSS(measure);
                    if (existingSS == null) {
                        existingSS = new ServingSizeOption(measure);
                        mServingSizes.add(existingSS);
                    }
                    existingSS.calValue = measure.value.intValue();
                }
            }
            else if (isProtein(nutrient)) {
                servingSizeOption.proteinValue = nutrient.value;
                for (BarcodeNutritionDataResponse.Measure measure: nutrient.measures) {
                    ServingSizeOption existingSS = findExistingSS(measure);
                    if (existingSS == null) {
                        existingSS = new ServingSizeOption(measure);
                        mServingSizes.add(existingSS);
                    }
                    existingSS.proteinValue = measure.value;
                }
            }
        }
        mSpinnerAdapter = new ServingSizeSpinnerAdapter(getContext(), mServingSizes);
        binding.servingSize.setAdapter(mSpinnerAdapter);
        binding.servingSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mSelectedServingSize = mSpinnerAdapter.getItem(i);
                updateValues();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                mSelectedServingSize = null;
            }
        });
        // Set before setSelection so that the updateValues call at the end of this method already
        // has a selection, even if the spinner's listener has not fired yet.
        mSelectedServingSize = servingSizeOption;
        binding.servingSize.setSelection(mSpinnerAdapter.getPosition(servingSizeOption));
        binding.estimatedServingsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // An empty or unparsable entry counts as 0 servings: "1.5" gives 1.5, and "."
                    // gives 0 through the catch.
                    mEstimatedServings = editable.toString().isEmpty() ?
                            0f : Float.valueOf(editable.toString());
                } catch (NumberFormatException e) {
                    mEstimatedServings = 0f;
                }
                updateValues();
            }
        });
        binding.estimatedServingsEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action is consumed; returning false lets other editor actions keep
                // their default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    updateValues();
                    KeyboardUtil.hideKeyboard(getContext(), textView);
                    binding.estimatedServingsEdit.clearFocus();
                    return true;
                }
                return false;
            }
        });
        binding.addFoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the context supplies no event bus, the click does nothing and the dialog
                // stays open.
                if (getEventBus() != null) {
                    ObjectNode node = SAMapper.objectMapperInstance().createObjectNode();
                    // The keys name, calories and protein are the ones the "add_food" listener in
                    // AddIndividualBariatricFoodView reads back.
                    node.put("name", mFood.desc.name);
                    node.put("calories", getTotalCalories());
                    node.put("protein", getTotalProtein());
                    getEventBus().notify("add_food", node.toString());
                    getListener().dismiss();
                }
            }
        });
        updateValues();
    }

    private class ServingSizeSpinnerAdapter extends ArrayAdapter<ServingSizeOption> {

        ServingSizeSpinnerAdapter(@NonNull Context context, @NonNull List<ServingSizeOption> options) {
            super(context, R.layout.spinner_item_text_end, options);
        }

    }

    private LogEntryEventBus getEventBus() {
        // Resolved lazily and cached; it stays null unless the context implements
        // HasLogEntryEventBus, so later calls retry.
        if (mEventBus == null && getContext() instanceof HasLogEntryEventBus) {
            mEventBus = ((HasLogEntryEventBus) getContext()).getEventBus();
        }
        return mEventBus;
    }

    private boolean isCalories(BarcodeNutritionDataResponse.Nutrient item) {
        // Matches by nutrient id 208, or else by the name "Energy" combined with the unit "kcal".
        return item.nutrientId == 208 || (item.name.equals("Energy") && item.unit.equals("kcal"));
    }

    private boolean isProtein(BarcodeNutritionDataResponse.Nutrient item) {
        // Matches by nutrient id 203, or else by the name "Protein" combined with the unit "g".
        return item.nutrientId == 203 || (item.name.equals("Protein") && item.unit.equals("g"));
    }

    /**
     * Recomputes every label from mSelectedServingSize and mEstimatedServings, so it must run
     * after either one changes.
     */
    private void updateValues() {
        if (mShouldHideCalories) {
            binding.caloriesPerServing.setVisibility(View.GONE);
            binding.totalCalories.setVisibility(View.GONE);
        }
        else {
            binding.caloriesPerServing.setText(getString(R.string.calories_per_serving_colon,
                    mSelectedServingSize.calValue));
            binding.totalCalories.setText(getString(R.string.calories_colon_value,
                    getTotalCalories()));
        }

        binding.proteinPerServing.setText(getString(R.string.protein_per_serving_colon,
                mSelectedServingSize.proteinValue));
        binding.totalProtein.setText(getString(R.string.protein_g_colon_value,
                getTotalProtein()));
    }

    private int getTotalCalories() {
        // The product is truncated, not rounded: 1.5 servings × 133 kcal = 199.5, which becomes
        // 199.
        return Float.valueOf(mEstimatedServings * mSelectedServingSize.calValue).intValue();
    }

    private float getTotalProtein() {
        // Not rounded: 2 servings × 3.4 g gives 6.8 g, which is sent as is in the event JSON.
        return mEstimatedServings * mSelectedServingSize.proteinValue;
    }

    @Override
    public AddFoodByBarcodeDialogFragment.BarcodeDialogType getDialogType() {
        return AddFoodByBarcodeDialogFragment.BarcodeDialogType.ADD_FOOD;
    }

    /**
     * Linear search over the options built so far; it returns null when none satisfies isSame, and
     * the caller then appends a new option.
     */
    private ServingSizeOption findExistingSS(BarcodeNutritionDataResponse.Measure measure) {
        for (ServingSizeOption existingSize : mServingSizes) {
            if (existingSize.isSame(measure)) {
                return existingSize;
            }
        }
        return null;
    }
}
