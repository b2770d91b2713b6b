/*
 * Inflates a layout that shows a water log's beverage name and amount, and reports taps with that
 * log. setWaterLog stores the log and fills both labels, and refreshAmount redraws the amount in
 * whatever unit is saved at that moment. The stored log is shared by the tap handler and
 * refreshAmount, so setWaterLog must come before either of them.
 */
package com.teldatia.water;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.db.WaterLog;

public class LogAgainButton extends FrameLayout {
    /**
     * A button that is passed a WaterLog, and when tapped fires a callback with the log.
     * It displays the beverage name and amount of the log.
     */

    private TextView amountText;
    private TextView beverageTypeText;
    private OnClickListener mOnClickListener;
    private WaterLog mWaterLog;

    public LogAgainButton(Context context) {
        this(context, null);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this frame, which is
     * what lets the findViewById lookups below find them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.button_log_again, this, true);

        beverageTypeText = findViewById(R.id.beverage_type);
        amountText = findViewById(R.id.amount);

        // The View. qualifier selects the framework overload, because inside this class the bare
        // name OnClickListener means the nested interface, and that setter only stores the
        // callback.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mWaterLog);
                }
            }
        });
    }

    /**
     * The unit is read again on every call, so calling this after a unit change updates the label.
     * Litres keep the float, so 250 ml shows as 0.25; oz and ml are cut to a whole number.
     */
    public void refreshAmount() {
        WaterTrackingHelper helper = new WaterTrackingHelper(getContext());
        if (helper.getUnit() == WaterTrackingHelper.WaterLogUnit.L) {
            amountText.setText(
                    getContext().getString(
                            R.string.fluids_amount_liter,
                            helper.convertToUnit(mWaterLog.amount())));
        } else {
            amountText.setText(
                    getContext().getString(
                            R.string.fluids_amount,
                            (int) helper.convertToUnit(mWaterLog.amount()),
                            helper.getUnitText()));
        }
    }

    /**
     * Stores the callback that the framework click handler set up in init forwards to; null
     * silences taps.
     */
    public LogAgainButton setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;

        return this;
    }

    /**
     * Update text on the LogAgainButton to render info about the WaterLog.
     */
    public LogAgainButton setWaterLog(WaterLog waterLog) {
        mWaterLog = waterLog;

        beverageTypeText.setText(waterLog.beverage());
        refreshAmount();

        return this;
    }

    public LogAgainButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LogAgainButton(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);

        init();
    }

    public interface OnClickListener { void onClick(WaterLog waterLog); }
}
