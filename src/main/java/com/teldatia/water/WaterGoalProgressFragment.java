/*
 * Shows the goal card: a fill level plus text for the amount counted toward the goal and the
 * amount of other fluids. Both amounts arrive as float arguments in the unit that was current when
 * the fragment was created. onCreate reads them and records that unit, onResume converts them if
 * the unit setting has changed since, and both onViewCreated and onResume redraw. The two buttons
 * ask the hosting listener to open the goal screen or go back.
 */
package com.teldatia.water;

import android.content.Context;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.R;
import com.teldatia.databinding.FragmentWaterGoalProgressBinding;

/**
 * The card with your current hydration progress, shown as a fill level and as text.
 */
public class WaterGoalProgressFragment extends Fragment {
    /**
     * Bundle keys whose float values are in the unit saved when the fragment is created, not in
     * ml.
     */
    public static final String GOAL_PROGRESS_ARG = "goal_progress";
    public static final String OTHER_PROGRESS_ARG = "other_progress";
    private FragmentWaterGoalProgressBinding binding;
    private WaterEventListener mEventListener;
    /**
     * Progress amounts are kept in mUnit; they are converted to ml only in onResume.
     */
    private float mGoalProgress;
    private float mOtherProgress;
    private WaterTrackingHelper mTrackingHelper;
    /**
     * The unit the progress fields are expressed in, compared with the saved setting on each
     * resume.
     */
    private WaterTrackingHelper.WaterLogUnit mUnit;

    /**
     * The helper's fill fraction is scaled to the drawable's 0 to 10000 level range, so a fraction
     * of 0.5 gives level 5000.
     */
    private void updateFillLevel() {
        ScaleDrawable fluidLevel =
                (ScaleDrawable) getResources().getDrawable(R.drawable.scale_blue_rectangle);

        // get as a 0-10000 int
        int level = (int) (mTrackingHelper.getFillPercentage(mGoalProgress) * 10000);
        fluidLevel.setLevel(level);

        binding.progressImage.setBackground(fluidLevel);
    }

    private void updateText() {
        // Litres pass floats to the string, while other units are cut to int, so 1500.7 ml shows
        // as 1500.
        if (mTrackingHelper.getUnit() == WaterTrackingHelper.WaterLogUnit.L) {
            float goal = mTrackingHelper.goalInUnit();
            binding.progressText.setText(getString(R.string.amount_goal_liter, mGoalProgress, goal));
            binding.otherFluids.setText(getString(R.string.other_fluids_amount_liter, mOtherProgress));
        } else {
            int goal = (int) mTrackingHelper.goalInUnit();
            String unitText = mTrackingHelper.getUnitText();
            binding.progressText.setText(
                    getString(R.string.amount_goal,
                              (int) mGoalProgress, unitText, goal, unitText));
            binding.otherFluids.setText(
                    getString(R.string.other_fluids_amount, (int) mOtherProgress, unitText));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements WaterEventListener; otherwise it stays
        // null.
        if (context instanceof WaterEventListener) {
            mEventListener = (WaterEventListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments or a missing key fall back to 0.
        if (getArguments() != null && getArguments().containsKey(GOAL_PROGRESS_ARG)) {
            mGoalProgress = getArguments().getFloat(GOAL_PROGRESS_ARG);
        } else {
            mGoalProgress = 0f;
        }

        if (getArguments() != null && getArguments().containsKey(OTHER_PROGRESS_ARG)) {
            mOtherProgress = getArguments().getFloat(OTHER_PROGRESS_ARG);
        } else {
            mOtherProgress = 0f;
        }

        mTrackingHelper = new WaterTrackingHelper(getContext());
        mUnit = mTrackingHelper.getUnit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentWaterGoalProgressBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // the unit may have been changed in settings; convert the stored progress
        if (mUnit != mTrackingHelper.getUnit()) {
            // Converts back to ml using the old unit, then into the new one. For example, 1.5 in L
            // becomes 1500 ml and then 1500 in ML. Ounce amounts are cut to whole ounces by
            // convertToML first.
            float goalMl = mTrackingHelper.convertToML(mGoalProgress, mUnit);
            float otherMl = mTrackingHelper.convertToML(mOtherProgress, mUnit);
            mGoalProgress = mTrackingHelper.convertToUnit(goalMl);
            mOtherProgress = mTrackingHelper.convertToUnit(otherMl);
            // Recording the new unit stops the next resume from converting the same amounts again.
            mUnit = mTrackingHelper.getUnit();
        }

        updateFillLevel();
        updateText();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Draws as soon as the binding's views exist; onResume redraws later with any unit
        // conversion applied.
        updateFillLevel();
        updateText();

        binding.adjustGoalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEventListener.showGoal();
            }
        });

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so the back action is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }
}
