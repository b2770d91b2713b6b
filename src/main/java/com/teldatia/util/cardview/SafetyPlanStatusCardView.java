package com.teldatia.util.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.teldatia.databinding.ViewSafetyPlanCardBinding;
import com.teldatia.safetyplan.SafetyPlanHelper;

/**
 * Asks how much of the safety plan was used. The view-plan button shows only when a safety plan is
 * stored.
 */
public class SafetyPlanStatusCardView extends CardView {

    public SafetyPlanStatusCardView(Context context) {
        super(context);
        init(context);
    }

    public SafetyPlanStatusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewSafetyPlanCardBinding binding = ViewSafetyPlanCardBinding.inflate(LayoutInflater.from(context), this);
        binding.viewPlan.setVisibility(new SafetyPlanHelper(context).hasSafetyPlan() ? View.VISIBLE : View.GONE);
    }
}
