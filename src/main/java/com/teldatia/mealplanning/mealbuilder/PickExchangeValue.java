/*
 * Builds an amount picker for the exchange at exchangeIndex. A fluid exchange gets one segmented
 * row of ml or fl oz amounts, chosen by Application.useMetricUnits, and a tap finishes with
 * "exchangeFluidValue". Any other exchange gets three rows of 1 to 6: the exact row finishes at
 * once with "exchangeValue", and the lower and upper rows each call pickRange. A toggle shows
 * either the exact box or the range box. Every answer starts from answer(), which echoes both
 * indices, and is returned through done().
 */
package com.teldatia.mealplanning.mealbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.MealbuilderExchangeValueBinding;
import com.teldatia.databinding.MealbuilderExchangeValueFluidOzBinding;
import com.teldatia.databinding.MealbuilderExchangeValueFluidsBinding;
import com.teldatia.jsonmapped.ExchangeDefinition;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * How much of one exchange: an exact amount or a range (lower below upper), or for a fluid
 * exchange an amount in fl oz or ml as the region measures. The answer is PickExchange's.
 */
public class PickExchangeValue extends RRNoDrawActivity {

    /**
     * The count of choices in each exact or range row, which hold the amounts 1 through 6.
     */
    private static final int MAX_EXCHANGES = 6;
    /**
     * Fluid choices used when metric units are off; FLUID_ML is used when they are on, and only
     * one of the two arrays applies per screen.
     */
    private static final int[] FLUID_OZ = {4, 8, 12, 16, 24};
    private static final int[] FLUID_ML = {125, 250, 375, 500, 750};

    @InjectExtra("foodIndex") private Integer foodIndex;
    @InjectExtra("exchangeIndex") private Integer exchangeIndex;

    /**
     * Kept as fields so pickRange can read both ends, whichever row changed; they are set only for
     * non-fluid exchanges.
     */
    private SegmentedGroup mLower;
    private SegmentedGroup mUpper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index is the row position picked on PickExchange, so it lines up with this same
        // list.
        ExchangeDefinition definition = app.mealPlanDataHolder().exchangeDefinitions().get(exchangeIndex);

        if (definition.isFluidExchange) {
            final boolean metric = Application.useMetricUnits();
            final int[] amounts = metric ? FLUID_ML : FLUID_OZ;
            // The same units text labels the title and is appended to the returned fluid amount.
            final String units = getString(metric ? R.string.ml : R.string.fl_oz);
            SegmentedGroup opts;
            // Each unit has its own layout, but both expose exchangeName and exchangeOpts, so the
            // code after the branch treats them alike.
            if (metric) {
                MealbuilderExchangeValueFluidsBinding binding = MealbuilderExchangeValueFluidsBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                binding.exchangeName.setText(definition.display + " (" + units + ")");
                opts = binding.exchangeOpts;
            } else {
                MealbuilderExchangeValueFluidOzBinding binding = MealbuilderExchangeValueFluidOzBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                binding.exchangeName.setText(definition.display + " (" + units + ")");
                opts = binding.exchangeOpts;
            }
            setupActivity(getString(R.string.quantity));
            // The answer is the tapped button's Integer tag, a space, and the units text; for
            // example, picking 250 in metric gives "250" followed by the ml string.
            addOptions(opts, amounts, (group, checkedId) ->
                    done(answer().putExtra("exchangeFluidValue", group.findViewById(checkedId).getTag() + " " + units)));
            // Returning here skips the exact/range setup, so mLower and mUpper stay null for fluid
            // exchanges.
            return;
        }

        final MealbuilderExchangeValueBinding binding = MealbuilderExchangeValueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.quantity));
        binding.exchangeName.setText(definition.display);
        // Fills amounts with {1, 2, 3, 4, 5, 6}, shared by all three rows.
        int[] amounts = new int[MAX_EXCHANGES];
        for (int i = 0; i < MAX_EXCHANGES; i++) {
            amounts[i] = i + 1;
        }
        mLower = binding.exchangeLowerOpts;
        mUpper = binding.exchangeUpperOpts;
        addOptions(binding.exchangeOpts, amounts, (group, checkedId) ->
                done(answer().putExtra("exchangeValue", (int) group.findViewById(checkedId).getTag())));
        // A change in either end re-checks the pair, so the user may pick lower and upper in any
        // order.
        addOptions(mLower, amounts, (group, checkedId) -> pickRange());
        addOptions(mUpper, amounts, (group, checkedId) -> pickRange());

        // Exact is checked before the listener is attached, so the listener does not run for this
        // initial state; that is why rangeBox is hidden by hand on the next line.
        binding.exactOrRange.check(binding.viewOptsExact.getId());
        binding.rangeBox.setVisibility(View.GONE);
        binding.exactOrRange.setOnCheckedChangeListener((group, checkedId) -> {
            boolean exact = checkedId == binding.viewOptsExact.getId();
            binding.exactBox.setVisibility(exact ? View.VISIBLE : View.GONE);
            binding.rangeBox.setVisibility(exact ? View.GONE : View.VISIBLE);
        });
    }

    private void addOptions(SegmentedGroup group, int[] amounts, RadioGroup.OnCheckedChangeListener listener) {
        for (int amount : amounts) {
            // The button is inflated without attaching and is then added with width 0 and weight
            // 1, so all buttons in a row share its width equally.
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_segmented_quantity, group, false);
            // A fresh unique id is needed for the RadioGroup to track the checked button and for
            // findViewById(checkedId) to find it.
            button.setId(View.generateViewId());
            // Removes the radio circle so only the segment's text shows.
            button.setButtonDrawable(null);
            button.setText(String.valueOf(amount));
            // The tag holds the amount as an Integer, which the listeners cast back to int.
            button.setTag(amount);
            group.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The segment backgrounds are restyled only after all buttons are added, so the styling
        // covers the full set.
        group.updateBackground();
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // A clearCheck reports id -1; dropping it stops mUpper.clearCheck() in pickRange from
            // calling the listener again.
            if (checkedId != -1) {
                listener.onCheckedChanged(radioGroup, checkedId);
            }
        });
    }

    /** Both ends picked: a range goes back only when its upper end is above its lower end. */
    private void pickRange() {
        // Until both ends are picked, nothing is returned and the screen stays open.
        if (mLower.getCheckedRadioButtonId() == -1 || mUpper.getCheckedRadioButtonId() == -1) {
            return;
        }
        int lower = (int) mLower.findViewById(mLower.getCheckedRadioButtonId()).getTag();
        int upper = (int) mUpper.findViewById(mUpper.getCheckedRadioButtonId()).getTag();
        // Lower 3 with upper 3 is rejected, as is upper 2; lower 2 with upper 4 returns
        // exchangeLower 2 and exchangeUpper 4.
        if (upper <= lower) {
            Toast.makeText(this, R.string.range_upper_above_lower, Toast.LENGTH_SHORT).show();
            // Only the upper end is cleared, so the lower choice stays and the user re-picks the
            // upper.
            mUpper.clearCheck();
            return;
        }
        done(answer().putExtra("exchangeLower", lower).putExtra("exchangeUpper", upper));
    }

    private Intent answer() {
        // Echoing both indices lets the caller tell which food line and which exchange the amount
        // belongs to.
        return new Intent().putExtra("foodIndex", foodIndex.intValue()).putExtra("exchangeIndex", exchangeIndex.intValue());
    }

    private void done(Intent data) {
        // The result is set before finish so it is delivered to the caller, which here is
        // PickExchange.
        setResult(RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "PickExchangeValue";
    }
}
