/*
 * Converts fluid exchange amounts between millilitres and fluid ounces using one fixed ratio of 30
 * ml per fl oz. The convertToImperial overloads build new model objects holding ml values rounded
 * to whole ounces, and hand back non-fluid entries as the same instances they were given. The
 * convertToMetric overloads multiply ounces back into ml. A round trip can lose precision: 45 ml
 * becomes 2 fl oz (1.5 rounds up) and then comes back as 60 ml. The list overloads delegate each
 * element to a single-item overload, so the fluid check happens once per entry.
 */
package com.teldatia.units;

import com.teldatia.jsonmapped.ModelExchangeDayTarget;
import com.teldatia.jsonmapped.ModelExchangeDayTargets;
import com.teldatia.jsonmapped.ModelExchangeMealMinMax;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed.ModelExchangeMealByMealTargets;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed;
import com.teldatia.jsonmapped.ModelSimpleExchangeTarget;
import com.teldatia.jsonmapped.ModelSubmitExchangeDetails.ModelSubmitExchanges;

import java.util.ArrayList;

public class MetricImperialConversion {

    /**
     * Both directions share this factor, so changing it changes every conversion in the class
     * together.
     */
    private static final int ML_IN_FL_OZ = 30;

    /**
     * Rounds to the nearest whole ounce, and Math.round sends halves toward positive infinity: 15
     * ml gives 0.5 and so 1, 14 ml gives 0, and -15 ml gives -0.5 and so 0.
     */
    public static int convertMlToFlOz(int ml) {
        return Math.round((float) ml / (float) ML_IN_FL_OZ);
    }

    /**
     * The result always has a non-null exchangeDayTargets list, which is empty when the source
     * list is null. Fluid entries are replaced by converted copies, while non-fluid entries are
     * shared with the input.
     */
    public static ModelExchangeDayTargets convertToImperial(ModelExchangeDayTargets targets) {
        ModelExchangeDayTargets newTargets = new ModelExchangeDayTargets();
        newTargets.isEnabled = targets.isEnabled;
        newTargets.hasMealByMeal = targets.hasMealByMeal;
        newTargets.allowDailyRemainingToGoNegative = targets.allowDailyRemainingToGoNegative;
        newTargets.exchangeDayTargets = new ArrayList<>();

        if (targets.exchangeDayTargets != null) {
            for (ModelExchangeDayTarget oldDayTarget : targets.exchangeDayTargets) {
                ModelExchangeDayTarget newDayTarget = convertToImperial(oldDayTarget);
                newTargets.exchangeDayTargets.add(newDayTarget);
            }
        }

        return newTargets;
    }

    /**
     * Mutates and returns the argument itself. All five fields are scaled without checking any
     * fluid flag, so each call multiplies them by 30 again.
     */
    public static ModelSubmitExchanges convertToMetric(ModelSubmitExchanges exchanges) {
        exchanges.dailyMax = convertFlOzToMl(exchanges.dailyMax);
        exchanges.dailyMin = convertFlOzToMl(exchanges.dailyMin);
        exchanges.value = convertFlOzToMl(exchanges.value);
        exchanges.mealMin = convertFlOzToMl(exchanges.mealMin);
        exchanges.mealMax = convertFlOzToMl(exchanges.mealMax);
        return exchanges;
    }

    /**
     * This is the inverse of the scale but not of the rounding. The int product wraps for inputs
     * above Integer.MAX_VALUE / 30.
     */
    public static int convertFlOzToMl(int flOz) {
        return flOz * ML_IN_FL_OZ;
    }

    /**
     * A null list throws NullPointerException. Order is preserved, and non-fluid entries are the
     * same objects. A fluid copy receives only name, flag, targetMin and targetMax.
     */
    public static ArrayList<ModelSimpleExchangeTarget> convertToMetric(ArrayList<ModelSimpleExchangeTarget> targets) {
        ArrayList<ModelSimpleExchangeTarget> newList = new ArrayList<>();
        for (ModelSimpleExchangeTarget simpleTarget : targets) {
            if (simpleTarget.isFluidExchange) {
                ModelSimpleExchangeTarget newTarget = new ModelSimpleExchangeTarget();
                newTarget.name = simpleTarget.name;
                newTarget.isFluidExchange = simpleTarget.isFluidExchange;
                newTarget.targetMin = convertFlOzToMl(simpleTarget.targetMin);
                newTarget.targetMax = convertFlOzToMl(simpleTarget.targetMax);
                newList.add(newTarget);
            } else {
                newList.add(simpleTarget);
            }
        }
        return newList;
    }

    /**
     * A non-fluid target comes back as the same instance. A fluid copy carries only name, flag,
     * countOnDate, dailyMin, dailyMax and the meal targets.
     */
    public static ModelExchangeDayTarget convertToImperial(ModelExchangeDayTarget dayTarget) {
        if (!dayTarget.isFluidExchange) {
            return dayTarget;
        }

        ModelExchangeDayTarget newDayTarget = new ModelExchangeDayTarget();
        newDayTarget.name = dayTarget.name;
        newDayTarget.isFluidExchange = dayTarget.isFluidExchange;
        newDayTarget.countOnDate = convertMlToFlOz(dayTarget.countOnDate);
        newDayTarget.dailyMin = convertMlToFlOz(dayTarget.dailyMin);
        newDayTarget.dailyMax = convertMlToFlOz(dayTarget.dailyMax);

        // The copy's mealTargets is not assigned here, so it keeps whatever the model sets on
        // construction.
        if (dayTarget.mealTargets == null) {
            return newDayTarget;
        }

        newDayTarget.mealTargets = new ArrayList<>();
        // Each bound is rounded on its own, so distinct ml bounds can collapse together: 40 ml and
        // 44 ml both become 1 fl oz.
        for (ModelExchangeMealMinMax oldMealTarget : dayTarget.mealTargets) {
            ModelExchangeMealMinMax newMealTarget = new ModelExchangeMealMinMax();
            newMealTarget.min = convertMlToFlOz(oldMealTarget.min);
            newMealTarget.max = convertMlToFlOz(oldMealTarget.max);
            newDayTarget.mealTargets.add(newMealTarget);
        }

        return newDayTarget;
    }

    /**
     * A non-fluid entry is returned as is. Otherwise the copy gets name, flag, and the five
     * amounts converted to ounces.
     */
    public static ModelExchangeTargetAndConsumed convertToImperial(ModelExchangeTargetAndConsumed targetAndConsumed) {
        if (!targetAndConsumed.isFluidExchange) {
            return targetAndConsumed;
        }

        ModelExchangeTargetAndConsumed newTargetAndConsumed = new ModelExchangeTargetAndConsumed();
        newTargetAndConsumed.name = targetAndConsumed.name;
        newTargetAndConsumed.isFluidExchange = targetAndConsumed.isFluidExchange;
        newTargetAndConsumed.valueConsumed = convertMlToFlOz(targetAndConsumed.valueConsumed);
        newTargetAndConsumed.dailyMin = convertMlToFlOz(targetAndConsumed.dailyMin);
        newTargetAndConsumed.dailyMax = convertMlToFlOz(targetAndConsumed.dailyMax);
        newTargetAndConsumed.mealMin = convertMlToFlOz(targetAndConsumed.mealMin);
        newTargetAndConsumed.mealMax = convertMlToFlOz(targetAndConsumed.mealMax);

        return newTargetAndConsumed;
    }

    /**
     * Order is preserved, and a null list throws NullPointerException.
     */
    public static ArrayList<ModelExchangeMealByMealTargets> convertToImperial(ArrayList<ModelExchangeMealByMealTargets> mealTargets) {
        ArrayList<ModelExchangeMealByMealTargets> newMealTargets = new ArrayList<>();

        for (ModelExchangeMealByMealTargets oldMealTargets : mealTargets) {
            ModelExchangeMealByMealTargets newMealByMealTargets = convertToImperial(oldMealTargets);
            newMealTargets.add(newMealByMealTargets);
        }
        return newMealTargets;
    }

    /**
     * Every number in each inner list is converted. A null outer list, or a null Integer unboxed
     * into convertMlToFlOz, throws NullPointerException.
     */
    private static ModelExchangeMealByMealTargets convertToImperial(ModelExchangeMealByMealTargets oldMealTargets) {
        if (!oldMealTargets.isFluidExchange) {
            return oldMealTargets;
        }

        ModelExchangeMealByMealTargets newMealTargets = new ModelExchangeMealByMealTargets();
        newMealTargets.name = oldMealTargets.name;
        newMealTargets.isFluidExchange = oldMealTargets.isFluidExchange;
        newMealTargets.mealByMealMinMaxTargets = new ArrayList<>();

        for (ArrayList<Integer> oldMealTarget : oldMealTargets.mealByMealMinMaxTargets) {
            ArrayList<Integer> newMealTarget = new ArrayList<>();
            for (Integer old : oldMealTarget) {
                newMealTarget.add(MetricImperialConversion.convertMlToFlOz(old));
            }
            newMealTargets.mealByMealMinMaxTargets.add(newMealTarget);
        }

        return newMealTargets;
    }

    /**
     * Plain float division with no rounding: 45 ml gives 1.5f here, while convertMlToFlOz gives 2.
     */
    public static float convertMlToFlOzExact(float mlValue) {
        return mlValue / (float) ML_IN_FL_OZ;
    }
}
