/*
 * Converts exchange configurations and consumed or target records between metric millilitres and
 * imperial fluid ounces, changing only fluid exchanges and copying other values. The configuration
 * conversions build new objects and lists, going through the daily targets and each meal's
 * targets, but share exchangeDefinitions with the source. Millilitres become ounces by dividing by
 * 30 and rounding, and ounces become millilitres by multiplying by 30. A round trip can therefore
 * change values: 250 ml becomes 8 fl oz (8.33 rounded), which becomes 240 ml.
 */
package com.teldatia.exchangetargets;

import com.teldatia.jsonmapped.ModelExchange;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;
import com.teldatia.jsonmapped.ModelMealExchangeTargets;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed.ModelExchangeMealByMealTargets;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed;

import java.util.ArrayList;

public class ExchangeTargetConversion {

    private static final int ML_IN_FL_OZ = 30; //ml per fluid ounce, rounded

    /**
     * A null value passes through as null. The division is done in float and Math.round rounds
     * halves up, so 45 ml gives 1.5 and then 2 fl oz, and 14 ml gives 0.
     */
    public static Integer convertMlToFlOz(Integer milliliters) {
        if(milliliters == null) return null;
        return Math.round(milliliters / (float) ML_IN_FL_OZ);
    }

    /**
     * Both target lists of the source must be non-null, because their sizes are read without
     * checks.
     */
    public static ModelExchangeConfiguration convertToImperial(ModelExchangeConfiguration metric) {
        ModelExchangeConfiguration imperial = new ModelExchangeConfiguration();

        imperial.isEnabled = metric.isEnabled;
        imperial.useRange = metric.useRange;
        imperial.isTypeDailyGoal = metric.isTypeDailyGoal;

        imperial.dailyExchangeTargets = new ArrayList<>(metric.dailyExchangeTargets.size());
        for (ModelExchange fluidExchange : metric.dailyExchangeTargets) {
            imperial.dailyExchangeTargets.add(ExchangeTargetConversion.convertToImperial(fluidExchange));
        }

        imperial.mealToMealTargets = new ArrayList<>(metric.mealToMealTargets.size());
        for (ModelMealExchangeTargets mealExchange : metric.mealToMealTargets) {
            imperial.mealToMealTargets.add(ExchangeTargetConversion.convertToImperial(mealExchange));
        }

        // The same definitions list is referenced by both configurations, so changing it through
        // one is visible through the other.
        imperial.exchangeDefinitions = metric.exchangeDefinitions;

        return imperial;
    }

    public static ModelExchangeConfiguration convertToMetric(ModelExchangeConfiguration imperial) {
        ModelExchangeConfiguration metric = new ModelExchangeConfiguration();

        metric.isEnabled = imperial.isEnabled;
        metric.useRange = imperial.useRange;
        metric.isTypeDailyGoal = imperial.isTypeDailyGoal;

        metric.dailyExchangeTargets = new ArrayList<>(imperial.dailyExchangeTargets.size());
        for (ModelExchange fluidExchange : imperial.dailyExchangeTargets) {
            metric.dailyExchangeTargets.add(convertToMetric(fluidExchange));
        }

        metric.mealToMealTargets = new ArrayList<>(imperial.mealToMealTargets.size());
        for (ModelMealExchangeTargets mealExchange : imperial.mealToMealTargets) {
            metric.mealToMealTargets.add(convertToMetric(mealExchange));
        }

        metric.exchangeDefinitions = imperial.exchangeDefinitions;

        return metric;
    }


    /**
     * Builds a new exchange so the metric source is left unchanged. Fluid values are converted
     * field by field, and non-fluid values are copied unchanged.
     */
    private static ModelExchange convertToImperial(ModelExchange metric) {
        ModelExchange imperial = new ModelExchange();
        imperial.isEnabled = metric.isEnabled;
        imperial.isFluidExchange = metric.isFluidExchange;
        imperial.name = metric.name;
        if (metric.isFluidExchange) {
            imperial.target = convertMlToFlOz(metric.target);
            imperial.targetMin = convertMlToFlOz(metric.targetMin);
            imperial.targetMax = convertMlToFlOz(metric.targetMax);
        } else {
            imperial.target = metric.target;
            imperial.targetMin = metric.targetMin;
            imperial.targetMax = metric.targetMax;
        }
        return imperial;
    }

    private static ModelExchange convertToMetric(ModelExchange imperial) {
        ModelExchange metric = new ModelExchange();
        metric.isEnabled = imperial.isEnabled;
        metric.isFluidExchange = imperial.isFluidExchange;
        metric.name = imperial.name;
        if (imperial.isFluidExchange) {
            metric.target = convertFlOzToMl(imperial.target);
            metric.targetMin = convertFlOzToMl(imperial.targetMin);
            metric.targetMax = convertFlOzToMl(imperial.targetMax);
        } else {
            metric.target = imperial.target;
            metric.targetMin = imperial.targetMin;
            metric.targetMax = imperial.targetMax;
        }
        return metric;
    }

    /**
     * Keeps meal order and the order of exchanges within each meal.
     */
    private static ModelMealExchangeTargets convertToImperial(ModelMealExchangeTargets metric) {
        ModelMealExchangeTargets imperial = new ModelMealExchangeTargets();
        imperial.mealName = metric.mealName;
        imperial.exchangeTargets = new ArrayList<>(metric.exchangeTargets.size());
        for (ModelExchange fluidExchange: metric.exchangeTargets) {
            imperial.exchangeTargets.add(convertToImperial(fluidExchange));
        }
        return imperial;
    }

    private static ModelMealExchangeTargets convertToMetric(ModelMealExchangeTargets imperial) {
        ModelMealExchangeTargets metric = new ModelMealExchangeTargets();
        metric.mealName = imperial.mealName;
        metric.exchangeTargets = new ArrayList<>(imperial.exchangeTargets.size());
        for (ModelExchange fluidExchange: imperial.exchangeTargets) {
            metric.exchangeTargets.add(convertToMetric(fluidExchange));
        }
        return metric;
    }

    /**
     * A non-fluid record is returned as the same instance, not a copy. A fluid record becomes a
     * new object with only the name, the flag and the five numeric fields carried over.
     */
    public static ModelExchangeTargetAndConsumed convertToImperial(ModelExchangeTargetAndConsumed metric) {
        if (!metric.isFluidExchange) return metric;

        ModelExchangeTargetAndConsumed imperial = new ModelExchangeTargetAndConsumed();
        imperial.name = metric.name;
        imperial.isFluidExchange = metric.isFluidExchange;

        imperial.valueConsumed = convertMlToFlOz(metric.valueConsumed);
        imperial.dailyMin = convertMlToFlOz(metric.dailyMin);
        imperial.dailyMax = convertMlToFlOz(metric.dailyMax);
        imperial.mealMin = convertMlToFlOz(metric.mealMin);
        imperial.mealMax = convertMlToFlOz(metric.mealMax);

        return imperial;
    }

    /**
     * Always returns a new list, but non-fluid elements are the same objects as in the input.
     */
    public static ArrayList<ModelExchangeMealByMealTargets> convertToImperial(ArrayList<ModelExchangeMealByMealTargets> metric) {
        ArrayList<ModelExchangeMealByMealTargets> imperial = new ArrayList<>();
        for(ModelExchangeMealByMealTargets target: metric) {
            imperial.add(convertToImperial(target));
        }
        return imperial;
    }

    /**
     * Each inner list of per-meal values is converted value by value into a new list, keeping meal
     * order and the nesting. Null values stay null.
     */
    private static ModelExchangeMealByMealTargets convertToImperial(ModelExchangeMealByMealTargets metric) {
        if(!metric.isFluidExchange) return metric;

        ModelExchangeMealByMealTargets imperial = new ModelExchangeMealByMealTargets();
        imperial.name = metric.name;
        imperial.isFluidExchange = metric.isFluidExchange;

        imperial.mealByMealMinMaxTargets = new ArrayList<>();
        for (ArrayList<Integer> targets: metric.mealByMealMinMaxTargets) {
            ArrayList<Integer> converted = new ArrayList<>();
            for (Integer target: targets) {
                converted.add(convertMlToFlOz(target));
            }
            imperial.mealByMealMinMaxTargets.add(converted);
        }

        return imperial;
    }

    /**
     * Plain int multiplication, for example 8 fl oz gives 240 ml.
     */
    private static int convertFlOzToMl(int imperial) {
        return imperial * ML_IN_FL_OZ;
    }
}
