/*
 * Lets the user build a list of food entries, each with a name, calories and protein, shown as
 * editable NameCaloriesProteinView rows under running totals. The add button opens a bottom sheet
 * with three choices: add a blank row, compute an entry from a serving-size dialog, or open the
 * barcode scanner dialog. The scanner's "add_food" event comes back as JSON and is parsed into a
 * new item. Every change to mAddedFoodItems is followed by updateUI, which matches the rows to the
 * list by position; row edits write back by child index. Callers read the sums and the joined
 * names through the public getters.
 */
package com.teldatia.logentry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.teldatia.R;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.ButtonBottomSheetFragment;
import com.teldatia.util.ContextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

public class AddIndividualBariatricFoodView extends LinearLayout {
    private boolean mShouldHideCalories = false;
    /**
     * Item order always equals the child order in itemContainer; every row listener locates its
     * item by child index, so the two must stay aligned.
     */
    private List<FoodItem> mAddedFoodItems = new ArrayList<>();
    private ViewGroup itemContainer;
    private TextView totalCaloriesText;
    private TextView totalProteinText;

    /**
     * A null calories or protein value means the field is blank; the totals and the getters count
     * it as 0.
     */
    private class FoodItem {
        String name;
        Integer calories;
        Float protein;
    }


    /**
     * Created once and reused, so repeated scans register the same listener object.
     */
    private LogEntryEventBus.LogEntryEventListener mLogEntryEventListener;
    private FragmentActivity mFragmentActivity;

    public AddIndividualBariatricFoodView(Context context) {
        this(context, null);
    }

    public AddIndividualBariatricFoodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddIndividualBariatricFoodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AddIndividualBariatricFoodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Blank calorie or protein fields count as 0, and blank servings count as 1. Calories round to
     * whole numbers and protein to one decimal: 4.25 g × 1.5 = 6.375, × 10 = 63.75, rounds to 64,
     * / 10 = 6.4. The new item's name stays null.
     */
    private void addFoodFromDialog(View dialogView, DialogInterface dialog, int id) {
        EditText caloriesEdit = dialogView.findViewById(R.id.cal_per_serving);
        EditText proteinEdit = dialogView.findViewById(R.id.protein_per_serving);
        EditText servingsEdit = dialogView.findViewById(R.id.est_servings);
        float caloriesPerServing = TextUtils.isEmpty(caloriesEdit.getText()) ?
                0 : Float.valueOf(caloriesEdit.getText().toString());
        float proteinGramsPerServing = TextUtils.isEmpty(proteinEdit.getText()) ?
                0 : Float.valueOf(proteinEdit.getText().toString());
        float numberOfServings = TextUtils.isEmpty(servingsEdit.getText()) ?
                1 : Float.valueOf(servingsEdit.getText().toString());
        FoodItem item = new FoodItem();
        item.calories = Math.round(caloriesPerServing * numberOfServings);
        // Rounded to one decimal place
        item.protein = (float) Math.round(proteinGramsPerServing * numberOfServings * 10) / 10;
        mAddedFoodItems.add(item);
        updateUI();
    }

    private void handleActionSelection(Integer dialogResultId) {
        // Result ids follow the button order given in showActionSheet: 0 type it, 1 calculate by
        // serving size, 2 scan a barcode.
        if (dialogResultId == 0) {
            FoodItem food = new FoodItem();
            mAddedFoodItems.add(food);
            updateUI();
        }
        else if (dialogResultId == 1) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calculate_serving_size, null);
            // With the calorie field hidden, its blank text makes addFoodFromDialog use 0 calories
            // per serving.
            if (shouldHideCalories()) {
                dialogView.findViewById(R.id.cal_per_serving).setVisibility(View.GONE);
            }
            new AlertDialog.Builder(getContext()).setTitle(R.string.calculate_by_serving_size)
                    .setView(dialogView)
                    .setNegativeButton(R.string.cancel, (dialog, whichButton) -> dialog.dismiss())
                    .setPositiveButton(R.string.add_food, (dialog, id) -> addFoodFromDialog(dialogView, dialog, id))
                    .create()
                    .show();
        }
        else if (dialogResultId == 2) {
            // The listener is registered before the dialog is shown so that the "add_food" event
            // posted by AddBarcodeFoodFragment reaches it. Registration happens again on each scan
            // choice.
            if (getFragmentActivity() instanceof HasLogEntryEventBus) {
                ((HasLogEntryEventBus) getFragmentActivity()).getEventBus().registerListener(
                        "add_food",
                        getLogEntryEventBusListener());
            }
            FragmentTransaction ft = getFragmentActivity().getSupportFragmentManager().beginTransaction();
            AddFoodByBarcodeDialogFragment df = new AddFoodByBarcodeDialogFragment();
            Bundle bundle = new Bundle();
            // The flag is forwarded so the barcode fragment hides calories too; dialog_type makes
            // the dialog open on the barcode detector.
            bundle.putBoolean(AddBarcodeFoodFragment.SHOULD_HIDE_CALORIES_ARG, shouldHideCalories());
            bundle.putInt("dialog_type",
                    AddFoodByBarcodeDialogFragment.BarcodeDialogType.BARCODE_DETECTOR.getInt());
            df.setArguments(bundle);
            df.show(ft, "barcode_detector");
        }
    }

    private FragmentActivity getFragmentActivity() {
        // The activity lookup runs once and is then cached.
        if (mFragmentActivity == null) {
            mFragmentActivity = ContextUtil.findFragmentActivity(getContext());
        }
        return mFragmentActivity;
    }

    private LogEntryEventBus.LogEntryEventListener getLogEntryEventBusListener() {
        if (mLogEntryEventListener == null) {
            mLogEntryEventListener = new LogEntryEventBus.LogEntryEventListener() {
                @Override
                public void onEvent(String actionName, String data) {
                    // Events with any other action name are ignored.
                    if (!actionName.equals("add_food")) {
                        return;
                    }
                    ObjectMapper mapper = SAMapper.objectMapperInstance();
                    JsonNode node;
                    try {
                        node = mapper.readTree(data);
                    }
                    catch (IOException e) {
                        Log.e(AddIndividualBariatricFoodView.class.getSimpleName(), "Error parsing food: " + e);
                        e.printStackTrace();
                        return;
                    }
                    FoodItem foodItem = new FoodItem();
                    // Expects the name, calories and protein keys that AddBarcodeFoodFragment
                    // writes.
                    foodItem.name = node.get("name").asText();
                    foodItem.calories = node.get("calories").asInt();
                    foodItem.protein = (float) node.get("protein").asDouble();
                    mAddedFoodItems.add(foodItem);
                    updateUI();
                }

                @Override
                public boolean removeAfterEvent() {
                    return true;
                }
            };
        }
        return mLogEntryEventListener;
    }

    private String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    private void init() {
        inflate(getContext(), R.layout.view_add_individual_bariatric_food, this);
        itemContainer = findViewById(R.id.item_container);
        Button addFoodButton = findViewById(R.id.add_food_button);
        totalCaloriesText = findViewById(R.id.total_calories_text);
        totalProteinText = findViewById(R.id.total_protien_text);
        // Runs with an empty list, so both totals start at 0.
        updateTotals();
        addFoodButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionSheet();
            }
        });
    }

    private boolean shouldHideCalories() {
        return mShouldHideCalories;
    }

    private void showActionSheet() {
        new ButtonBottomSheetFragment.Builder(getContext())
                .setButtonNames(new int[] {R.string.type_it, R.string.calculate_by_serving_size, R.string.scan_product_barcode})
                .setHasCancelButton(true)
                .setOnButtonClickedListener((dialogResultId) -> {
                    handleActionSelection(dialogResultId);
        }).show();
    }

    private String getString(@StringRes int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }

    private void updateTotals() {
        int calories = 0;
        float protein = 0;
        for (FoodItem item : mAddedFoodItems) {
            calories += item.calories == null ? 0 : item.calories;
            protein += item.protein == null ? 0 : item.protein;
        }
        totalCaloriesText.setText(getString(R.string.total_calories_num, calories));
        totalProteinText.setText(getString(R.string.total_protein_num_grams, protein));
    }

    private void updateUI() {
        // Appends rows until there are as many rows as items. The listeners look up the row's
        // current child index at event time, so they stay correct after deletions shift the rows.
        while (mAddedFoodItems.size() > itemContainer.getChildCount()) {
            NameCaloriesProteinView child = new NameCaloriesProteinView(getContext());
            itemContainer.addView(child);
            if (shouldHideCalories()) {
                child.hideCalories();
            }
            child.setListener(new NameCaloriesProteinView.Listener() {
                @Override
                public void onCaloriesEdited(NameCaloriesProteinView view, String calories) {
                    final int index = itemContainer.indexOfChild(view);
                    // Clearing the field stores null, which the totals count as 0.
                    mAddedFoodItems.get(index).calories = TextUtils.isEmpty(calories) ? null : Integer.valueOf(calories);
                    updateTotals();
                }

                @Override
                public void onDelete(NameCaloriesProteinView view) {
                    final int index = itemContainer.indexOfChild(view);
                    // After the removal, updateUI drops the trailing row rather than the tapped
                    // one, and then refills every remaining row from the list, so later entries
                    // move up one row.
                    mAddedFoodItems.remove(index);
                    updateUI();
                    updateTotals();
                }

                @Override
                public void onNameEdited(NameCaloriesProteinView view, String name) {
                    final int index = itemContainer.indexOfChild(view);
                    mAddedFoodItems.get(index).name = name;

                }

                @Override
                public void onProteinEdited(NameCaloriesProteinView view, String proteinGrams) {
                    final int index = itemContainer.indexOfChild(view);
                    mAddedFoodItems.get(index).protein =
                            TextUtils.isEmpty(proteinGrams) ? null : Float.valueOf(proteinGrams);
                    updateTotals();
                }
            });
        }
        // Trims the surplus rows from the end, which keeps the remaining rows aligned with the
        // list by index.
        if (itemContainer.getChildCount() > mAddedFoodItems.size()) {
            int numItemsToRemove = itemContainer.getChildCount() - mAddedFoodItems.size();
            itemContainer.removeViews(mAddedFoodItems.size(), numItemsToRemove);
        }
        // Refills every row from the list at the same index. A lone row gets no number prefix;
        // otherwise the rows read "1. ", "2. " and so on.
        for (int index = 0; index < itemContainer.getChildCount(); index++) {
            NameCaloriesProteinView view = (NameCaloriesProteinView) itemContainer.getChildAt(index);
            FoodItem foodItem = mAddedFoodItems.get(index);
            if ((index == 0 && itemContainer.getChildCount() == 0) ||
                    itemContainer.getChildCount() == 1) {
                view.setIndex("");
            }
            else {
                view.setIndex(String.format(Locale.getDefault(), "%d. ", index + 1));
            }
            view.setName(foodItem.name);
            view.setCalories(foodItem.calories == null ? "" : String.valueOf(foodItem.calories));
            view.setProtein(foodItem.protein == null ? "" : String.valueOf(foodItem.protein));
        }
    }

    /**
     * Sums calories, counting null as 0; an empty list gives 0.
     */
    public Integer getCalories() {
        int calories = 0;
        for (FoodItem item : mAddedFoodItems) {
            calories += item.calories == null ? 0 : item.calories;
        }
        return calories;
    }
    /**
     * Joins the names with newlines and shows null names as empty lines, so [Apple, null, Tea]
     * becomes "Apple\n\nTea". An empty list gives "".
     */
    public String getFoodsAndDrinks() {
        StringBuilder output = new StringBuilder();
        if (mAddedFoodItems.isEmpty()) {
            return "";
        }
        for (int i = 0; i < mAddedFoodItems.size(); i++) {
            output.append(mAddedFoodItems.get(i).name == null ? "" : mAddedFoodItems.get(i).name);
            if (i < mAddedFoodItems.size() - 1) {
                output.append("\n");
            }
        }
        return output.toString();
    }

    /**
     * Sums protein grams, counting null as 0.
     */
    public Float getProteinGrams() {
        float protein = 0;
        for (FoodItem item : mAddedFoodItems) {
            protein += item.protein == null ? 0 : item.protein;
        }
        return protein;
    }

    /**
     * Sets the flag that later rows, the serving dialog and the barcode arguments consult, and
     * hides the total-calories text. Rows created before this call keep their calorie fields.
     */
    public void setHideCalories() {
        mShouldHideCalories = true;
        totalCaloriesText.setVisibility(GONE);
    }
}
