/*
 * Screen for choosing the water log unit and editing the goal, both kept in a WaterTrackingHelper
 * created in onCreate. The radio group and the goal field mirror the helper: a unit change first
 * saves the typed goal in the old unit, then switches the unit and refills the field in the new
 * unit. Leaving the screen saves the typed goal again, in whichever unit is checked.
 */
package com.teldatia.water;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityWaterTrackingSettingsBinding;

public class WaterTrackingSettings extends RRNoDrawActivity {
    private WaterTrackingHelper mHelper;
    private ActivityWaterTrackingSettingsBinding binding;

    /**
     * Maps a unit to its radio button id; any other value gives -1, which RadioGroup.check treats
     * as clearing the selection.
     */
    private int checkedIdForWaterLogUnit(WaterTrackingHelper.WaterLogUnit unit) {
        switch (unit) {
            case OZ:
                return R.id.selector_oz;
            case ML:
                return R.id.selector_ml;
            case L:
                return R.id.selector_l;
            default:
                return -1;
        }
    }

    /**
     * Inverse of checkedIdForWaterLogUnit; an id that is no unit button, such as -1 when nothing
     * is checked, gives null.
     */
    private WaterTrackingHelper.WaterLogUnit getSelectedUnit(int id) {
        switch (id) {
            case R.id.selector_oz:
                return WaterTrackingHelper.WaterLogUnit.OZ;
            case R.id.selector_ml:
                return WaterTrackingHelper.WaterLogUnit.ML;
            case R.id.selector_l:
                return WaterTrackingHelper.WaterLogUnit.L;
            default:
                return null;
        }
    }

    /**
     * The text is read as a number in the unit currently shown, so empty or non-numeric input
     * throws NumberFormatException and takes the fallback.
     */
    private float safeGoalValueFromText() {
        try {
            return Float.valueOf(binding.goalValue.getText().toString());
        } catch (NumberFormatException exception) {
            // Fall back to the default goal of 2070 ml
            return mHelper.convertToUnit(2070.0F);
        }
    }

    private void updateGoalValue() {
        binding.goalValue.setText(mHelper.goalStrInUnit());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaterTrackingSettingsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setupActivity(getString(R.string.set_goal));

        mHelper = new WaterTrackingHelper(this);

        updateGoalValue();
        binding.unitSelector.check(checkedIdForWaterLogUnit(mHelper.getUnit()));

        binding.unitSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                /// Save the goal in the previous unit on every change in unit
                mHelper.setGoal(safeGoalValueFromText(), mHelper.getUnit());
                // Saving before setUnit matters: the field still holds a value in the old unit, so
                // switching first would misread, say, 64 oz as 64 ml. A null unit leaves the unit
                // and field as they were.
                WaterTrackingHelper.WaterLogUnit unit = getSelectedUnit(checkedId);
                if (unit != null) {
                    mHelper.setUnit(unit);
                    updateGoalValue();
                }
            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                transitionPopHorizontal();
            }
        });
    }

    @Override
    protected void onPause() {
        // When no button is checked, getSelectedUnit gives null and that null is passed to setGoal
        // as the unit.
        super.onPause();
        /// Save the goal when the user leaves the screen.
        mHelper.setGoal(safeGoalValueFromText(), getSelectedUnit(binding.unitSelector.getCheckedRadioButtonId()));
    }
}
