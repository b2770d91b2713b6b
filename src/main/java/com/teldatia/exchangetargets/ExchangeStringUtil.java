/*
 * Builds localized display strings for exchange targets, consumed values and totals. Each method
 * picks a string resource by whether the value is a single number or a range and whether it is
 * fluid. Fluid units depend on mUseMetric. Totals are summed by two inner accumulators, one for
 * min/max ranges and one for single targets, each keeping separate fluid and non-fluid counters
 * and skipping disabled exchanges. The sums then choose a format in getRangeTotal or getTotal.
 */
package com.teldatia.exchangetargets;

import android.content.Context;

import com.teldatia.R;
import com.teldatia.jsonmapped.ModelExchange;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;
import com.teldatia.jsonmapped.ModelMealExchangeTargets;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed;
import com.teldatia.jsonmapped.ModelSimpleExchangeTarget;

import java.util.List;

public class ExchangeStringUtil {

    private Context mContext;
    private boolean mUseMetric;

    public ExchangeStringUtil(Context context, boolean useMetric) {
        mContext = context;
        mUseMetric = useMetric;
    }

    /**
     * A null config gives an empty string. Daily-goal configs total the daily list, and all other
     * configs sum every exchange across all meals.
     */
    public String getDayTotal(ModelExchangeConfiguration config) {
        if (config == null) {
            return "";
        } else if (config.isTypeDailyGoal) {
            return getTotalExchangeString(config.dailyExchangeTargets, config.useRange);
        } else {
            return getMealTotalExchangeString(config.mealToMealTargets, config.useRange);
        }
    }

    /**
     * With isRange set, only min and max are used; otherwise only target is used.
     */
    public String getExchangeString(int target, int min, int max, boolean isFluid, boolean isRange) {
        if (isRange) {
            return isFluid ? getFluidRange(min, max) : getTargetRange(min, max);
        } else {
            return isFluid ? getTargetFluid(target) : getTarget(target);
        }
    }

    public String getExchangeTargetString(ModelExchangeTargetAndConsumed consumed) {
        final String body;
        final int resId;
        // A meal min and max of both 0 is treated as having no per-meal target, so the daily range
        // is shown with the day wording. For example, mealMin 0, mealMax 0, dailyMin 8 and
        // dailyMax 10 format 8 and 10 through target_range inside target_day.
        if (consumed.mealMin == 0 && consumed.mealMax == 0) {
            resId = R.string.target_day;
            body = consumed.isFluidExchange ? getFluidRange(consumed.dailyMin, consumed.dailyMax) : getTargetRange(consumed.dailyMin, consumed.dailyMax);
        } else {
            resId = R.string.target_meal;
            body = consumed.isFluidExchange ? getFluidRange(consumed.mealMin, consumed.mealMax) : getTargetRange(consumed.mealMin, consumed.mealMax);
        }
        return mContext.getString(resId, body);
    }

    public String getExchangeValueString(Integer value, boolean isFluid) {
        if (isFluid) {
            return mContext.getString(R.string.target_fluid_number, value, getFluidUnits());
        } else {
            return mContext.getString(R.string.target_number, value);
        }
    }

    /**
     * The metric unit is returned as is, while the imperial unit gets a leading space.
     */
    public String getFluidUnits() {
        if (mUseMetric) {
            return mContext.getString(R.string.ml);
        } else {
            return " " + mContext.getString(R.string.fl_oz);
        }
    }

    /**
     * Non-fluid targets also use the fluid number and range resources, with an empty unit string
     * filled in.
     */
    public String getSimpleTarget(ModelSimpleExchangeTarget target) {
        String fluid = "";
        if (target.isFluidExchange) {
            fluid = getFluidUnits();
        }
        if (target.targetMin == target.targetMax) {
            return mContext.getString(R.string.target_fluid_number, target.targetMin, fluid);
        } else {
            return mContext.getString(R.string.target_fluid_range, target.targetMin, target.targetMax, fluid);
        }
    }

    public String getTotalExchangeString(List<ModelExchange> exchanges, boolean useRange) {
        if (useRange) {
            RangeTotal total = new RangeTotal();
            total.addAll(exchanges);
            return getRangeTotal(total.targetMin, total.targetMax, total.targetMinFluid, total.targetMaxFluid);
        } else {
            TargetTotal total = new TargetTotal();
            total.addAll(exchanges);
            return getTotal(total.target, total.targetFluid);
        }
    }

    public String getExchangeString(ModelExchange exchange, boolean useRange) {
        return getExchangeString(exchange.getTarget(), exchange.getTargetMin(), exchange.getTargetMax(), exchange.isFluidExchange, useRange);
    }

    private String getMealTotalExchangeString(List<ModelMealExchangeTargets> targets, boolean useRange) {
        if (useRange) {
            RangeTotal total = new RangeTotal();
            total.addAllMeal(targets);
            return getRangeTotal(total.targetMin, total.targetMax, total.targetMinFluid, total.targetMaxFluid);
        } else {
            TargetTotal total = new TargetTotal();
            total.addAllMeal(targets);
            return getTotal(total.target, total.targetFluid);
        }
    }

    /**
     * The order of the checks matters. Zero fluid sums are tested first, so if all four sums are 0
     * the result is getTargetRange(0, 0), which is the single-number form with 0. For example, 3/3
     * exchanges with 240/480 fluid reach target_number_and_fluid_range with 3, 240, 480 and the
     * unit.
     */
    private String getRangeTotal(int targetMin, int targetMax, int targetMinFluid, int targetMaxFluid) {
        //exchanges only
        if (targetMinFluid == 0 && targetMaxFluid == 0) {
            return getTargetRange(targetMin, targetMax);
            //fluid only
        } else if (targetMin == 0 && targetMax == 0) {
            return getFluidRange(targetMinFluid, targetMaxFluid);
            //target number and fluid number
        } else if (targetMin == targetMax && targetMinFluid == targetMaxFluid) {
            return mContext.getString(R.string.target_number_and_fluid, targetMin, targetMinFluid, getFluidUnits());
            //target number and fluid range
        } else if (targetMin == targetMax) {
            return mContext.getString(R.string.target_number_and_fluid_range, targetMin, targetMinFluid, targetMaxFluid, getFluidUnits());
            //target range and fluid number
        } else if (targetMinFluid == targetMaxFluid) {
            return mContext.getString(R.string.target_range_and_fluid_number, targetMin, targetMax, targetMinFluid, getFluidUnits());
            //target range and fluid range
        } else {
            return mContext.getString(R.string.target_range_and_fluid_range, targetMin, targetMax, targetMinFluid, targetMaxFluid, getFluidUnits());
        }
    }

    private String getTarget(int target) {
        return mContext.getString(R.string.target_number, target);
    }

    private String getTargetFluid(int target) {
        return mContext.getString(R.string.target_fluid_number, target, getFluidUnits());
    }

    private String getTargetRange(int min, int max) {
        if (min == max) {
            return mContext.getString(R.string.target_number, min);
        }
        return mContext.getString(R.string.target_range, min, max);
    }

    private String getFluidRange(int min, int max) {
        if (min == max) {
            return mContext.getString(R.string.target_fluid_number, min, getFluidUnits());
        }
        return mContext.getString(R.string.target_fluid_range, min, max, getFluidUnits());
    }

    /**
     * If both sums are 0, the first branch wins and the plain number form shows 0. A non-zero
     * fluid sum with no exchanges takes the fluid-only form.
     */
    private String getTotal(int target, int targetFluid) {
        //exchanges only
        if (targetFluid == 0) {
             return mContext.getString(R.string.target_number, target);
        //fluid only
        }  else if (target == 0) {
             return mContext.getString(R.string.target_fluid_number, targetFluid, getFluidUnits());
        //exchanges and fluid
        } else {
             return mContext.getString(R.string.target_number_and_fluid, target, targetFluid, getFluidUnits());
        }
    }

    /**
     * Sums start at 0 and a new instance is made for each total, so nothing carries over between
     * calls. Only enabled exchanges add to the counters.
     */
    private class RangeTotal {
        int targetMin;
        int targetMax;
        int targetMinFluid;
        int targetMaxFluid;

        void add(ModelExchange exchange) {
            if (!exchange.isEnabled()) {
                return;
            }
            if (exchange.isFluidExchange) {
                targetMinFluid += exchange.getTargetMin();
                targetMaxFluid += exchange.getTargetMax();
            } else {
                targetMin += exchange.getTargetMin();
                targetMax += exchange.getTargetMax();
            }
        }

        void addAll(List<ModelExchange> exchanges) {
            for (ModelExchange exchange : exchanges) {
                add(exchange);
            }
        }

        void addAllMeal(List<ModelMealExchangeTargets> exchanges) {
            for (ModelMealExchangeTargets exchange : exchanges) {
                add(exchange);
            }
        }

        /**
         * Flattens one meal into the same counters, so a meal total is the sum over every meal's
         * exchanges.
         */
        void add(ModelMealExchangeTargets exchanges) {
            for (ModelExchange exchange : exchanges.exchangeTargets) {
                add(exchange);
            }
        }
    }

    /**
     * Sums only getTarget of each enabled exchange and ignores min and max, so it suits configs
     * without ranges.
     */
    private class TargetTotal {
        int target;
        int targetFluid;

        void add(ModelExchange exchange) {
            if (!exchange.isEnabled()) {
                return;
            }
            if (exchange.isFluidExchange) {
                targetFluid += exchange.getTarget();
            } else {
                target += exchange.getTarget();
            }
        }

        void addAll(List<ModelExchange> exchanges) {
            for (ModelExchange exchange : exchanges) {
                add(exchange);
            }
        }

        void addAllMeal(List<ModelMealExchangeTargets> exchanges) {
            for (ModelMealExchangeTargets exchange : exchanges) {
                add(exchange);
            }
        }

        void add(ModelMealExchangeTargets exchanges) {
            for (ModelExchange exchange : exchanges.exchangeTargets) {
                add(exchange);
            }
        }
    }
}
