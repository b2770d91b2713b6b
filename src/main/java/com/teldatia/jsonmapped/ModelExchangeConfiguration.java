/*
 * Holds the exchange setup: the mode flags, the list of exchange definitions, one daily target per
 * definition and, for each meal, a list of per-meal targets. Adding a definition appends matching
 * entries to all three lists, so they stay in step by name. The flag setters notify data-binding
 * observers of each change.
 */
package com.teldatia.jsonmapped;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.teldatia.BR;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelExchangeConfiguration extends BaseObservable {

    @JsonProperty("is_enabled")
    public boolean isEnabled;

    @JsonProperty("is_type_daily_goal")
    public boolean isTypeDailyGoal;

    @JsonProperty("use_range")
    public boolean useRange;

    @JsonProperty("exchange_definitions")
    public ArrayList<ModelExchangeDefinition> exchangeDefinitions;

    @JsonProperty("daily_exchange_targets")
    public ArrayList<ModelExchange> dailyExchangeTargets;

    @JsonProperty("meal_to_meal_targets")
    public ArrayList<ModelMealExchangeTargets> mealToMealTargets;

    @Bindable
    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    @Bindable
    public boolean isTypeDailyGoal() {
        return isTypeDailyGoal;
    }

    public void setTypeDailyGoal(boolean typeDailyGoal) {
        isTypeDailyGoal = typeDailyGoal;
        notifyPropertyChanged(BR.typeDailyGoal);
    }

    @Bindable
    public boolean isUseRange() {
        return useRange;
    }

    public void setUseRange(boolean useRange) {
        this.useRange = useRange;
        notifyPropertyChanged(BR.useRange);
    }

    /**
     * Requires exchangeDefinitions, dailyExchangeTargets, mealToMealTargets and every meal's
     * exchangeTargets to be non-null. Target, min and max start at 50 only when the exchange is
     * both fluid and a large fluid target, otherwise at 2; e.g. isFluid true with
     * isLargeFluidTarget false gives 2.
     */
    public void addNewExchangeDefinitionWithName(String name, boolean isFluid, boolean isLargeFluidTarget) {
        ModelExchangeDefinition definition = new ModelExchangeDefinition();
        definition.isFluidExchange = isFluid;
        definition.name = name;
        exchangeDefinitions.add(definition);

        ModelExchange target = new ModelExchange();
        target.isFluidExchange = isFluid;
        target.name = name;

        if (isLargeFluidTarget && isFluid) {
            target.target = 50;
            target.targetMin = 50;
            target.targetMax = 50;
        } else {
            target.target = 2;
            target.targetMin = 2;
            target.targetMax = 2;
        }

        dailyExchangeTargets.add(target);

        // Each meal gets its own ModelExchange instance, so one meal's target can be edited
        // without changing the daily target or other meals.
        for (ModelMealExchangeTargets mealTarget : mealToMealTargets) {
            ModelExchange newTarget = new ModelExchange();
            newTarget.isFluidExchange = isFluid;
            newTarget.name = name;

            if (isLargeFluidTarget && isFluid) {
                newTarget.target = 50;
                newTarget.targetMin = 50;
                newTarget.targetMax = 50;
            } else {
                newTarget.target = 2;
                newTarget.targetMin = 2;
                newTarget.targetMax = 2;
            }

            mealTarget.exchangeTargets.add(newTarget);
        }

        // Only the enabled property id is signalled here; no separate notification is sent for the
        // changed lists.
        notifyPropertyChanged(BR.enabled);
    }

    /**
     * Compares without regard to case after trimming the query only: " Milk " matches a stored
     * "MILK", but a stored name with surrounding spaces is compared with those spaces kept.
     */
    public boolean hasExchangeDefinitionWithNameFuzzy(String name) {
        name = name.trim().toLowerCase();

        for (ModelExchangeDefinition definition : exchangeDefinitions) {

            if (name.equals(definition.name.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

}
