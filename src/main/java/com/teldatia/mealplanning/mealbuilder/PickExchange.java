package com.teldatia.mealplanning.mealbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.MealbuilderPickExchangeBinding;
import com.teldatia.jsonmapped.ExchangeDefinition;

import java.util.ArrayList;

/**
 * Picks an exchange of the meal plan and how many of it, for food line foodIndex. The answer holds
 * "exchangeIndex" and either "exchangeValue" (an exact amount) or "exchangeLower" and
 * "exchangeUpper" (a range).
 */
public class PickExchange extends RRNoDrawActivity {

    /**
     * Amounts offered: exact 1 to 5, then the ranges 1-2, 2-3 and 3-4.
     */
    private static final int[][] AMOUNTS = {{1}, {2}, {3}, {4}, {5}, {1, 2}, {2, 3}, {3, 4}};

    @InjectExtra("foodIndex") private Integer foodIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MealbuilderPickExchangeBinding binding = MealbuilderPickExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.exchange_targets));

        ArrayList<String> names = new ArrayList<>();
        ArrayList<ExchangeDefinition> definitions = app.mealPlanDataHolder().exchangeDefinitions();
        if (definitions != null) {
            for (ExchangeDefinition definition : definitions) {
                names.add(definition.display);
            }
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        binding.listView.setOnItemClickListener((parent, view, position, id) -> pickAmount(position, names.get(position)));
    }

    private void pickAmount(final int exchangeIndex, String name) {
        String[] labels = new String[AMOUNTS.length];
        for (int i = 0; i < AMOUNTS.length; i++) {
            labels[i] = (AMOUNTS[i].length == 1 ? AMOUNTS[i][0] : AMOUNTS[i][0] + "-" + AMOUNTS[i][1]) + "x " + name;
        }
        new AlertDialog.Builder(this)
                .setTitle(name)
                .setItems(labels, (dialog, which) -> {
                    Intent data = new Intent();
                    data.putExtra("foodIndex", foodIndex.intValue());
                    data.putExtra("exchangeIndex", exchangeIndex);
                    if (AMOUNTS[which].length == 1) {
                        data.putExtra("exchangeValue", AMOUNTS[which][0]);
                    } else {
                        data.putExtra("exchangeLower", AMOUNTS[which][0]);
                        data.putExtra("exchangeUpper", AMOUNTS[which][1]);
                    }
                    setResult(RESULT_OK, data);
                    finish();
                    transitionPopHorizontal();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "PickExchange";
    }
}
