package com.teldatia.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.navbar.LogMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16: two drinks (a glass of water, a mug of tea) are logged and the goal card shows; a drink
 * without a beverage is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterLogTest extends LoggingFlow {

    private WaterTrackingLogEntry logDrink(int beverage, int container) {
        WaterTrackingLogEntry entry = open(LogMenuItemType.WATER.getIntent(home));
        click(((ViewGroup) entry.findViewById(R.id.beverage_type_container)).getChildAt(beverage).findViewById(R.id.beverage_button));
        click(((ViewGroup) entry.findViewById(R.id.container_type_container)).getChildAt(container).findViewById(R.id.beverage_button));
        int before = count("add_water_log");
        click(entry.findViewById(R.id.add_button));
        awaitRequest("add_water_log", before);
        idleUntil(() -> entry.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WaterGoalProgressFragment);
        return entry;
    }

    @Test
    public void twoDrinksAreLoggedAndDrinkWithoutBeverageRefused() {
        WaterTrackingLogEntry empty = open(LogMenuItemType.WATER.getIntent(home));
        click(empty.findViewById(R.id.add_button));
        assertEquals(empty.getString(R.string.field_name_is_required, empty.getString(R.string.type)), toast());
        assertEquals(0, count("add_water_log"));

        logDrink(0, 0);
        WaterTrackingLogEntry second = logDrink(1, 1);
        assertTrue(second.findViewById(R.id.progress_text).isShown());
        assertTrue(((TextView) second.findViewById(R.id.progress_text)).getText().toString().matches("\\d+ \\S+ of \\d+ \\S+"));

        List<Map<String, Object>> saved = awaitModels("water_log", 2);
        assertEquals(2, saved.size());
    }
}
