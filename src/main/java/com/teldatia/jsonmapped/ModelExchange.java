/*
 * Data-binding model for one exchange target, filled from JSON through its public fields and
 * edited through setters that notify bound views by their BR ids.
 */
package com.teldatia.jsonmapped;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.teldatia.BR;

import org.codehaus.jackson.annotate.JsonProperty;

public class ModelExchange extends BaseObservable {

    @Bindable
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Notifies on every call, even when the value is unchanged.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    @Bindable
    public int getTarget() {
        return target;
    }

    /**
     * Negative values are ignored without a notification, so a bound input of -1 leaves the
     * previous target in place; the min and max setters follow the same rule.
     */
    public void setTarget(int target) {
        if (target < 0) {
            return;
        }

        this.target = target;
        notifyPropertyChanged(BR.target);
    }

    @Bindable
    public int getTargetMin() {
        return targetMin;
    }

    public void setTargetMin(int targetMin) {
        if (targetMin < 0) {
            return;
        }

        this.targetMin = targetMin;
        notifyPropertyChanged(BR.targetMin);
    }

    @Bindable
    public int getTargetMax() {
        return targetMax;
    }

    public void setTargetMax(int targetMax) {
        if (targetMax < 0) {
            return;
        }

        this.targetMax = targetMax;
        notifyPropertyChanged(BR.targetMax);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    /**
     * Writing these public fields directly, as ModelExchangeConfiguration does, skips both the
     * negative check and the change notification.
     */
    @JsonProperty("target")
    public int target;

    @JsonProperty("target_max")
    public int targetMax;

    @JsonProperty("target_min")
    public int targetMin;

    @JsonProperty("name")
    public String name;

    @JsonProperty("is_enabled")
    public boolean isEnabled;

    /**
     * Has no bindable accessor, so changes to it send no notification.
     */
    @JsonProperty("is_fluid_exchange")
    public boolean isFluidExchange;
}
