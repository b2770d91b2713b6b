/*
 * Builds the exchanges list of a meal into the layout's LinearLayout: a title row, then one row
 * per consumed exchange with its name, the amount eaten and its target text, both formatted by
 * ExchangeStringUtil. findViews must run before bind, as bind writes into the layout it finds
 * there. Fluid exchanges are converted to imperial when the app is not using metric units; other
 * exchanges are shown as stored.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.databinding.MealViewEntryTextBinding;
import com.teldatia.databinding.MealViewExchangeBinding;
import com.teldatia.databinding.MealViewExchangesBinding;
import com.teldatia.exchangetargets.ExchangeStringUtil;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed;
import com.teldatia.units.MetricImperialConversion;

/**
 * The exchanges eaten at a meal, each with the amount and its meal (or day) target. Fluids show
 * in the user's units.
 */
public class MealExchangesEntry implements Entry {

    private final Context mContext;
    private final ModelMealExchangesConsumed mConsumed;
    /**
     * Null until findViews binds the layout, so bind before findViews would fail here.
     */
    private LinearLayout mExchanges;

    public MealExchangesEntry(Context context, ModelMealExchangesConsumed consumed) {
        mContext = context;
        mConsumed = consumed;
    }

    @Override
    public void bind() {
        // Rebuilt on every bind, so a rebound row never holds the rows twice.
        mExchanges.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        MealViewEntryTextBinding title = MealViewEntryTextBinding.inflate(inflater, mExchanges, true);
        ((TextView) title.getRoot().findViewWithTag("text")).setText(R.string.exchanges);
        // Read once per bind, so every row of one pass uses the same unit setting as the string
        // helper.
        boolean useMetric = Application.useMetricUnits();
        ExchangeStringUtil strings = new ExchangeStringUtil(mContext, useMetric);
        for (ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed exchange : mConsumed.exchangesConsumed) {
            // Only the loop variable is reassigned, so this row's text uses the converted exchange
            // while the list in mConsumed keeps its own element.
            if (exchange.isFluidExchange && !useMetric) {
                exchange = MetricImperialConversion.convertToImperial(exchange);
            }
            MealViewExchangeBinding row = MealViewExchangeBinding.inflate(inflater, mExchanges, true);
            row.exchangeName.setText(exchange.name);
            // The fluid flag is passed so the helper can format fluid amounts apart from other
            // exchanges.
            row.exchangeValue.setText(strings.getExchangeValueString(exchange.valueConsumed, exchange.isFluidExchange));
            row.exchangeTarget.setText(strings.getExchangeTargetString(exchange));
        }
    }

    @Override
    public void findViews(View rootView) {
        // The layout's root is the LinearLayout that the title and exchange rows are inflated
        // into.
        mExchanges = MealViewExchangesBinding.bind(rootView).getRoot();
    }

    @Override
    public Type getType() {
        return Type.MEAL_EXCHANGES;
    }

    @Override
    public int getLayout() {
        return R.layout.meal_view_exchanges;
    }
}
