/*
 * Lists the meal plan's exchange definitions by their display text so the user can pick one for a
 * food line. Tapping a row opens PickExchangeValue with the food index and the row position as the
 * exchange index. An OK result from that screen is passed back unchanged as this screen's own
 * result, and this screen finishes. A cancelled amount screen leaves the user here to pick again.
 */
package com.teldatia.mealplanning.mealbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.MealbuilderPickExchangeBinding;
import com.teldatia.jsonmapped.ExchangeDefinition;

import java.util.ArrayList;

/**
 * Picks an exchange of the meal plan and how many of it (PickExchangeValue), for food line
 * foodIndex. The answer holds "exchangeIndex" and either "exchangeValue" (an exact amount),
 * "exchangeLower" and "exchangeUpper" (a range) or "exchangeFluidValue" (a fluid amount).
 */
public class PickExchange extends RRNoDrawActivity {

    /**
     * A required extra, forwarded unchanged to PickExchangeValue; pickAmount unboxes it, so it
     * must be present when a row is tapped.
     */
    @InjectExtra("foodIndex") private Integer foodIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MealbuilderPickExchangeBinding binding = MealbuilderPickExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.exchange_targets));

        ArrayList<String> names = new ArrayList<>();
        ArrayList<ExchangeDefinition> definitions = app.mealPlanDataHolder().exchangeDefinitions();
        // With no definitions loaded, the adapter gets an empty list and the screen shows no rows.
        if (definitions != null) {
            for (ExchangeDefinition definition : definitions) {
                names.add(definition.display);
            }
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Rows were added in the same order as the definitions, so the row position is the
        // definition's index; for example, the third row sends exchangeIndex 2.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> pickAmount(position));
    }

    private void pickAmount(int exchangeIndex) {
        Intent intent = new Intent(this, PickExchangeValue.class);
        intent.putExtra("foodIndex", foodIndex.intValue());
        intent.putExtra("exchangeIndex", exchangeIndex);
        // The request code is not checked in onActivityResult; any OK result carrying data is
        // forwarded.
        startActivityForResult(intent, 3444);
        transitionPushHorizontal();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or OK without data, keeps this screen open; otherwise the caller gets
        // PickExchangeValue's extras as they are, including foodIndex and exchangeIndex.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
            transitionPopHorizontal();
        }
    }

    @Override
    public void onBackPressed() {
        // The pop animation runs after the default back handling, mirroring the push used when the
        // screen opened.
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "PickExchange";
    }
}
