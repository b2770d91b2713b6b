/*
 * Shows one meal's exchange targets in a list inside an inflated layout, with a running total and
 * a done button, and slides the whole view in and out horizontally. setData wires the list adapter
 * and registers one shared property-change callback on every target, so any edit to a target
 * rewrites the total text through updateTotal. onDone detaches that callback, slides the view out
 * and then runs the caller's runnable. setData must run before onDone, because both walk the same
 * stored target list.
 */
package com.teldatia.exchangetargets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.Application;
import com.teldatia.databinding.DialogMealExchangeBinding;
import com.teldatia.jsonmapped.ModelExchange;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;
import com.teldatia.jsonmapped.ModelMealExchangeTargets;
import com.teldatia.util.ContextUtil;

public class MealExchangeView extends LinearLayout {
    private static final int ANIMATION_DURATION = 250;
    private DialogMealExchangeBinding mBinding;
    private Runnable onDoneRunnable;
    private ModelMealExchangeTargets mMealExchangeTargets;
    private boolean mUseRange;
    private ExchangeStringUtil mStringUtil;
    /**
     * One callback instance is shared by every target, so removeTotalCalculation can detach
     * exactly the object that setupTotalCalculation attached.
     */
    private Observable.OnPropertyChangedCallback mOnExchangeValueChanged;

    public MealExchangeView(Context context) {
        this(context, null);
    }

    public MealExchangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DialogMealExchangeBinding.inflate(inflater, this, true);

        // Construction stops with an exception when the context does not lead to the app object.
        if (ContextUtil.getApp(getContext()) == null) {
            throw new IllegalStateException("App can't be null");
        }

        // The unit choice is read once here, so the strings this view formats keep the units that
        // were in effect at construction.
        mStringUtil = new ExchangeStringUtil(getContext(), Application.useMetricUnits());

        // Create onExchangeValueChanged before use
        mOnExchangeValueChanged = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateTotal();
            }
        };

        mBinding.doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
    }

    private void removeTotalCalculation() {
        for (ModelExchange t : mMealExchangeTargets.exchangeTargets) {
            t.removeOnPropertyChangedCallback(mOnExchangeValueChanged);
        }
    }

    private void setupTotalCalculation() {
        for (ModelExchange t : mMealExchangeTargets.exchangeTargets) {
            t.addOnPropertyChangedCallback(mOnExchangeValueChanged);
        }
    }

    /**
     * Formats the total from the current target values, using the range flag taken from the
     * configuration passed to setData.
     */
    private void updateTotal() {
        mBinding.targetTotal.setText(mStringUtil.getTotalExchangeString(mMealExchangeTargets.exchangeTargets, mUseRange));
    }

    /**
     * Moves the view one width to the right and hides it, then slides it back by the same width,
     * making it visible as the animation starts. translationXBy is relative, so it ends at zero
     * only because the translation is first set to the width. Before layout getWidth is 0, so
     * nothing moves.
     */
    public void animateSlideLeft() {
        int width = getWidth();
        setTranslationX(width);
        setVisibility(GONE);
        animate().translationXBy(-width).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setVisibility(VISIBLE);
                    }
                });
    }

    /**
     * Slides right by one width from the current position and hides the view once the animation
     * ends; a later animateSlideLeft resets the translation before sliding back.
     */
    public void animateSlideRight() {
        int width = getWidth();
        animate().translationXBy(width).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                    }
                });
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void onDone() {
        // Detaching comes first so targets edited after closing no longer rewrite this view's
        // total.
        removeTotalCalculation();
        animateSlideRight();
        if (onDoneRunnable != null) {
            onDoneRunnable.run();
        }
    }

    public void setData(@NonNull ModelMealExchangeTargets mealExchangeTargets, ModelExchangeConfiguration modelExchangeConfiguration) {
        mMealExchangeTargets = mealExchangeTargets;

        mUseRange = modelExchangeConfiguration.useRange;
        mBinding.toolbarLayout.toolbar.setTitle(mealExchangeTargets.mealName);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(new ExchangeTargetsAdapter(getContext(), mMealExchangeTargets.exchangeTargets, modelExchangeConfiguration, mStringUtil));
        // The callbacks are registered after the adapter is set, then the total is computed once
        // so it shows before any edit.
        setupTotalCalculation();
        updateTotal();
    }

    public void setOnDone(Runnable onDone) {
        onDoneRunnable = onDone;
    }
}
