package com.teldatia.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.teldatia.databinding.MealCheckBoxBinding;

/**
 * One meal of the home screen's list: a check mark (selected once the meal is logged today) and
 * the meal's name.
 */
public class MealCheckBox extends LinearLayout {
    private MealCheckBoxBinding mBinding;

    public MealCheckBox(Context context) {
        this(context, null);
    }

    public MealCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBinding = MealCheckBoxBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setName(String name) {
        mBinding.checkBoxText.setText(name);
    }

    /**
     * Selected (logged) shows the check mark at full strength.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mBinding.checkBoxIcon.setAlpha(selected ? 1f : 0.35f);
    }
}
