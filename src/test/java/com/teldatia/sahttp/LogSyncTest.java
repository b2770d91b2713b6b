package com.teldatia.sahttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.teldatia.LogEntry;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.accountv2.AccountV2FullResync;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.more.MoreMenuActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A meal logged on the device is sent to the server by the sync and, after the local
 * logs are wiped by a full resync, comes back from the server under the server's id; a log
 * deleted on the server goes from the device at the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class LogSyncTest extends LoggingFlow {

    @Test
    public void savedMealReachesServerAndComesBackOnFullResync() {
        LogEntry entry = fromLogMenuMeal();
        View form = entry.findViewById(R.id.fragment_container);
        find(form, EditText.class, null).setText("Rice and beans");
        click(find(form, Button.class, entry.getString(R.string.save)));
        int localId = Meal.mealsOnDate(new Date(), app.db(), app.dbCryptoKey()).get(0).rrId();
        assertTrue("kept on the device first", localId < 0);

        idleUntil(() -> models("meal").size() == 1
                && BaseModel.getUnsavedItems(app, BaseModel.ModelType.MEALS).isEmpty());
        Map<String, Object> sent = attributes(models("meal").get(0));
        assertEquals("Rice and beans", sent.get("food_and_drink"));
        assertFalse("no credentials kept", sent.containsKey("account_v2_long_lived_secret"));

        // The server flags this device (a profile was restored elsewhere): the next screen opens the full resync.
        account.data.put("account.needsFullResync", new HashSet<>(Set.of(app.accountV2DeviceUuid())));
        app.fetchClinicianNotifications();
        settle();
        ViewGroup tabs = home.findViewById(R.id.nav_bar_items);
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        AccountV2FullResync resync = next(next(home, MoreMenuActivity.class), AccountV2FullResync.class);
        idleUntil(resync::isFinishing);
        List<Meal> meals = Meal.mealsOnDate(new Date(), app.db(), app.dbCryptoKey());
        assertEquals(1, meals.size());
        assertEquals(((Number) models("meal").get(0).get("id")).intValue(), meals.get(0).rrId());
        assertEquals("Rice and beans", meals.get(0).foodAndDrink());
        assertFalse(meals.get(0).needsSaveToServer());
        assertEquals(1, app.conf().getInt("lodged_form_count", 0));

        synchronized (account) {
            account.models.clear();
        }
        boolean[] done = {false};
        app.syncWithServer((success, changes) -> done[0] = success);
        idleUntil(() -> done[0]);
        assertEquals(new ArrayList<Meal>(), Meal.mealsOnDate(new Date(), app.db(), app.dbCryptoKey()));
    }

    /** Each new log gets a local id of its own: a second meal is no resend of the first. */
    @Test
    public void secondMealAfterASyncKeepsTheFirst() {
        for (String food : List.of("Rice and beans", "Apple")) {
            LogEntry entry = fromLogMenuMeal();
            View form = entry.findViewById(R.id.fragment_container);
            find(form, EditText.class, null).setText(food);
            click(find(form, Button.class, entry.getString(R.string.save)));
            idleUntil(() -> BaseModel.getUnsavedItems(app, BaseModel.ModelType.MEALS).isEmpty()
                    && BaseModel.latestIdByType(app.db(), BaseModel.ModelType.MEALS) > 0);
            settle();
        }
        List<Object> sent = new ArrayList<>();
        for (Map<String, Object> meal : models("meal")) {
            sent.add(attributes(meal).get("food_and_drink"));
        }
        assertEquals(List.of("Rice and beans", "Apple"), sent);
        List<String> kept = new ArrayList<>();
        for (Meal meal : Meal.mealsOnDate(new Date(), app.db(), app.dbCryptoKey())) {
            kept.add(meal.foodAndDrink());
        }
        kept.sort(null);
        assertEquals(List.of("Apple", "Rice and beans"), kept);
    }
}
