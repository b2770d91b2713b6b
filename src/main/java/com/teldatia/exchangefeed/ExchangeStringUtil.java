/*
 * Formats exchange counts and fluid amounts into localized labels, choosing a single-number
 * resource when the two bounds are equal and a min–max resource when they differ. The public
 * methods pick the meal or daily bounds and the fluid or plain form, then delegate to the private
 * helpers, which append getFluidUnits for fluid values. The unit choice is fixed at construction
 * by the metric flag.
 */
package com.teldatia.exchangefeed;

import android.content.Context;

import com.teldatia.R;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed;
import com.teldatia.jsonmapped.ModelSimpleExchangeTarget;

public class ExchangeStringUtil {

    private Context mContext;
    private boolean mUseMetric;


    public ExchangeStringUtil(Context context, boolean useMetric) {
        mContext = context;
        mUseMetric = useMetric;
    }

    private String getFluidRange(int min, int max) {
        if (min == max) {
            return mContext.getString(R.string.target_fluid_number, min, getFluidUnits());
        } else {
            return mContext.getString(R.string.target_fluid_range, min, max, getFluidUnits());
        }
    }

    /**
     * Zero in both fluid bounds means calories only, and zero in both calorie bounds means fluid
     * only; otherwise each pair collapses to one number when its bounds are equal. For example
     * calMin 100, calMax 150, fluidMin 8, fluidMax 8 reaches the range-and-fluid-number resource.
     */
    private String getRangeTotal(int calMin, int calMax, int fluidMin, int fluidMax) {
        if (fluidMin==0 && fluidMax==0) {
            return getTargetRange(calMin, calMax);
        } else if (calMin==0 && calMax==0) {
            return getFluidRange(fluidMin, fluidMax);
        } else if (calMin==calMax && fluidMin==fluidMax) {
            return mContext.getString(R.string.target_number_and_fluid, calMin, fluidMin, getFluidUnits());
        } else if (calMin==calMax) {
            return mContext.getString(R.string.target_number_and_fluid_range, calMin, fluidMin, fluidMax, getFluidUnits());
        } else if (fluidMin==fluidMax) {
            return mContext.getString(R.string.target_range_and_fluid_number, calMin, calMax, fluidMin, getFluidUnits());
        } else {
            return mContext.getString(R.string.target_range_and_fluid_range, calMin, calMax, fluidMin, fluidMax, getFluidUnits());
        }
    }

    private String getTarget(int target) {
        return mContext.getString(R.string.target_number, target);
    }

    private String getTargetFluid(int fluid) {
        return mContext.getString(R.string.target_fluid_number, fluid, getFluidUnits());
    }

    private String getTargetRange(int min, int max) {
        if (min == max) {
            return mContext.getString(R.string.target_number, min);
        } else {
            return mContext.getString(R.string.target_range, min, max);
        }
    }

    /**
     * Same zero rule as getRangeTotal without ranges: fluid 0 shows only calories, so cal 0 with
     * fluid 0 shows a calorie value of 0.
     */
    private String getTotal(int cal, int fluid) {
        if (fluid == 0) {
            return mContext.getString(R.string.target_number, cal);
        } else if (cal == 0) {
            return mContext.getString(R.string.target_fluid_number, fluid, getFluidUnits());
        } else {
            return mContext.getString(R.string.target_number_and_fluid, cal, fluid, getFluidUnits());
        }
    }


    /**
     * isRange decides whether min and max or exchangeTotal is used; the values not chosen are
     * ignored.
     */
    public String getExchangeString(int exchangeTotal, int min, int max, boolean isFluidExchange, boolean isRange) {
        String str;
        if (isRange) {
            str = isFluidExchange ? getFluidRange(min, max) : getTargetRange(min, max);
        } else {
            str = isFluidExchange ? getTargetFluid(exchangeTotal) : getTarget(exchangeTotal);
        }
        return str;
    }

    public String getExchangeTargetString(ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed target) {
        String str, rangeStr;
        int mealOrDayStringID;
        // The meal bounds are used only when both are non-null and not both zero; mealMin 0 with
        // mealMax 2 still counts as a meal target, while null or 0/0 falls back to the daily
        // bounds and the day wording.
        if (target.mealMin==null || target.mealMax==null || target.mealMin==0 && target.mealMax==0) {
            mealOrDayStringID = R.string.target_day;
            rangeStr = target.isFluidExchange ? getFluidRange(target.dailyMin, target.dailyMax) : getTargetRange(target.dailyMin, target.dailyMax);
        } else {
            mealOrDayStringID = R.string.target_meal;
            rangeStr = target.isFluidExchange ? getFluidRange(target.mealMin, target.mealMax) : getTargetRange(target.mealMin, target.mealMax);
        }

        str = mContext.getString(mealOrDayStringID, rangeStr);
        return str;
    }

    public String getExchangeValueString(Integer value, boolean isFluidExchange) {
        String str;
        if (isFluidExchange) {
            str = mContext.getString(R.string.target_fluid_number, value, getFluidUnits());
        } else {
            str = mContext.getString(R.string.target_number, value);
        }
        return str;
    }

    /**
     * Metric returns the ml text as is, while imperial prepends a space, so callers place the
     * units directly after the number.
     */
    public String getFluidUnits() {
        if (mUseMetric) {
            return mContext.getString(R.string.ml);
        } else {
            return " " + mContext.getString(R.string.fl_oz);
        }
    }


    /**
     * Non-fluid targets pass an empty unit argument so the same two resources serve both kinds.
     */
    public String getMealTarget(ModelSimpleExchangeTarget exchangeTarget) {
        String cupsStr = "";
        if (exchangeTarget.isFluidExchange) {
            cupsStr = getFluidUnits();
        }
        String str;
        if (exchangeTarget.targetMin == exchangeTarget.targetMax) {
            str = mContext.getString(R.string.target_for_meal, exchangeTarget.targetMin, cupsStr, exchangeTarget.name);
        } else {
            str = mContext.getString(R.string.target_range_for_meal, exchangeTarget.targetMin, exchangeTarget.targetMax, cupsStr, exchangeTarget.name);
        }
        return str;
    }

}
