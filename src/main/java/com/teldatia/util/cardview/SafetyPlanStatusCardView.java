package com.teldatia.util.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.teldatia.databinding.ViewSafetyPlanCardBinding;
import com.teldatia.safetyplan.SafetyPlanHelper;

/**
 * Asks how much of the safety plan was used. The answer is one of STATUS_* (null while none is
 * chosen). The view-plan button shows only when a safety plan is stored.
 */
public class SafetyPlanStatusCardView extends CardView {

    public static final String STATUS_ALL = "all";
    public static final String STATUS_SOME = "some";
    public static final String STATUS_NOT_USE = "not_use";
    public static final String STATUS_WILL_USE = "will_use";
    public static final String STATUS_NO_NEED = "no_need";
    public static final String STATUS_OTHER = "other";

    private ViewSafetyPlanCardBinding mBinding;

    public SafetyPlanStatusCardView(Context context) {
        super(context);
        init(context);
    }

    public SafetyPlanStatusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewSafetyPlanCardBinding.inflate(LayoutInflater.from(context), this);
        mBinding.viewPlan.setVisibility(new SafetyPlanHelper(context).hasSafetyPlan() ? View.VISIBLE : View.GONE);
    }

    public String getStatus() {
        int checkedId = mBinding.statusSelector.getCheckedRadioButtonId();
        if (checkedId == mBinding.all.getId()) {
            return STATUS_ALL;
        } else if (checkedId == mBinding.some.getId()) {
            return STATUS_SOME;
        } else if (checkedId == mBinding.notUse.getId()) {
            return STATUS_NOT_USE;
        } else if (checkedId == mBinding.willUse.getId()) {
            return STATUS_WILL_USE;
        } else if (checkedId == mBinding.noNeed.getId()) {
            return STATUS_NO_NEED;
        } else if (checkedId == mBinding.other.getId()) {
            return STATUS_OTHER;
        }
        return null;
    }

    /**
     * Selects the answer; null or an unknown status clears it.
     */
    public void setStatus(String status) {
        View button = null;
        if (STATUS_ALL.equals(status)) {
            button = mBinding.all;
        } else if (STATUS_SOME.equals(status)) {
            button = mBinding.some;
        } else if (STATUS_NOT_USE.equals(status)) {
            button = mBinding.notUse;
        } else if (STATUS_WILL_USE.equals(status)) {
            button = mBinding.willUse;
        } else if (STATUS_NO_NEED.equals(status)) {
            button = mBinding.noNeed;
        } else if (STATUS_OTHER.equals(status)) {
            button = mBinding.other;
        }
        if (button == null) {
            mBinding.statusSelector.clearCheck();
        } else {
            mBinding.statusSelector.check(button.getId());
        }
    }

    public void setOnViewPlanClickListener(View.OnClickListener listener) {
        mBinding.viewPlan.setOnClickListener(listener);
    }
}
