package com.teldatia.exchangetargets;

import android.widget.RadioGroup;

import com.teldatia.R;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;

/**
 * The three yes/no choices at the top of the exchange targets screen: targets on or off, exact
 * amounts or min-max ranges, and one daily goal or meal-by-meal targets.
 */
public class ExchangeConfigHandlers {

    public void onCheckChanged(RadioGroup group, int checkedId, ModelExchangeConfiguration config) {
        if (config == null) {
            return;
        }
        if (checkedId == R.id.enable_exchange_targets_yes || checkedId == R.id.enable_exchange_targets_no) {
            boolean enabled = checkedId == R.id.enable_exchange_targets_yes;
            if (config.isEnabled() != enabled) {
                config.setEnabled(enabled);
            }
        } else if (checkedId == R.id.use_min_max_yes || checkedId == R.id.use_min_max_no) {
            boolean useRange = checkedId == R.id.use_min_max_yes;
            if (config.isUseRange() != useRange) {
                config.setUseRange(useRange);
            }
        } else if (checkedId == R.id.target_type_daily || checkedId == R.id.target_type_meal) {
            boolean daily = checkedId == R.id.target_type_daily;
            if (config.isTypeDailyGoal() != daily) {
                config.setTypeDailyGoal(daily);
            }
        }
    }
}
