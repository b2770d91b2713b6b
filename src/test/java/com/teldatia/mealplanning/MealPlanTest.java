/*
 * Accepts a clinician's suggested meal plan from Home's notification and then edits the plan
 * through MealPlanDays and the exchange pickers. It clones one day into another and switches
 * exchange targets on, checking the account's stored plan and config after each step. Before each
 * action, the request count for that action is read so that awaitRequest waits only for the
 * request the action causes. A second test makes the targets save fail, and a third opens the
 * planner straight to a day.
 */
package com.teldatia.mealplanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import androidx.databinding.DataBindingUtil;
import androidx.test.platform.app.InstrumentationRegistry;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.databinding.ExchangeTargetsBinding;
import com.teldatia.exchangetargets.ExchangeTargetsActivity;
import com.teldatia.jsonmapped.MealPlan;
import com.teldatia.mealplanning.mealbuilder.PickExchange;
import com.teldatia.mealplanning.mealbuilder.PickExchangeValue;
import com.teldatia.server.CareEndpoints;
import com.teldatia.server.Refusal;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The clinician's suggested plan is accepted, a meal's foods are picked from the
 * exchanges as a range (an upper end not above the lower is refused) and a fluid amount (an empty
 * template is refused), a day is cloned into another, and switching exchange
 * targets on reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MealPlanTest extends LoggingFlow {

    /**
     * Reads one weekday's list of meals from the plan the server keeps under care.mealPlan in the
     * account data; the casts assume that stored shape.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> day(String day) {
        return (List<Map<String, Object>>) ((Map<String, Object>) account.data.get("care.mealPlan")).get(day);
    }

    @Test
    public void planIsAcceptedEditedClonedAndTargetsSet() {
        // Links a clinician to the account and keeps the returned id, which the suggestion below
        // is sent under.
        int ana = CareEndpoints.linkClinician(server.state(), account, 0);
        Map<String, Object> suggested = Map.of("monday", Arrays.asList(
                Map.of("meal_name", "_meal_name_0", "plan_type", "foods", "foods", Arrays.asList("Oatmeal", "Banana")),
                Map.of("meal_name", "_meal_name_2", "plan_type", "foods", "foods", Arrays.asList("Soup"))));
        CareEndpoints.suggestMealPlan(account, ana, suggested);

        // The suggestion, as Home's notification opens it.
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        // The suggestion arrives as the first row of Home's notification list, and clicking it
        // opens the accept-or-reject screen.
        click(find(home.findViewById(R.id.topContentHolder), ListView.class, null).getChildAt(0));
        MealPlanAcceptOrReject accept = next(home, MealPlanAcceptOrReject.class);
        int accepts = count("accept_physician_meal_plan");
        click(accept.findViewById(R.id.accept_button));
        awaitRequest("accept_physician_meal_plan", accepts);
        // Accepting copies both suggested Monday meals into the account's own plan.
        assertEquals(2, day("monday").size());

        MealPlanDays days = fromMoreMenu(R.string.menu_item_meal_planner, MealPlanDays.class);
        ListView list = days.findViewById(R.id.listView);
        // Each day takes a header row plus six meal rows, so 7 days × 7 rows = 49. This fits the
        // row numbers used below: Tuesday's header at 7, its breakfast at 8, its lunch at 10, and
        // Wednesday's header at 14.
        idleUntil(() -> list.getAdapter().getCount() == 7 * 7);
        MealPlan.Meal mondayBreakfast = app.mealPlanDataHolder().getCurrentMealPlan().get(0).get(0);
        assertEquals(Arrays.asList("Oatmeal", "Banana"), mondayBreakfast.foods);

        // Tuesday's lunch (row 7 is Tuesday, 8 its breakfast, 10 its lunch).
        click(StandIn.row(list, 10));
        EditMealPlanFoods foods = next(days, EditMealPlanFoods.class);
        // The save-as-template control stays hidden while the meal has no foods.
        assertFalse("an empty meal can't be saved as a template", foods.findViewById(R.id.saveAsTemplate).isShown());
        click(foods.findViewById(R.id.addFood1));
        PickExchange pick = next(foods, PickExchange.class);
        ListView exchanges = pick.findViewById(R.id.listView);
        // Position 3 of the exchange list is Fruit.
        assertEquals("Fruit", exchanges.getAdapter().getItem(3));
        click(StandIn.row(exchanges, 3));
        // A range of Fruit: an upper end not above the lower is refused.
        PickExchangeValue amount = next(pick, PickExchangeValue.class);
        // Child 1 of the exact-or-range group switches the amount to a range.
        click(((ViewGroup) amount.findViewById(R.id.exactOrRange)).getChildAt(1));
        ViewGroup lower = amount.findViewById(R.id.exchangeLowerOpts);
        ViewGroup upper = amount.findViewById(R.id.exchangeUpperOpts);
        click(lower.getChildAt(1));
        // Choosing the same option for both ends sets an upper end that is not above the lower
        // one, so a toast refuses it and the picker stays open.
        click(upper.getChildAt(1));
        assertEquals(app.getString(R.string.range_upper_above_lower), toast());
        assertFalse(amount.isFinishing());
        click(upper.getChildAt(2));
        returnTo(amount, pick);
        returnTo(pick, foods);
        // Per the asserted text, lower option 1 and upper option 2 produce "2-3x Fruit".
        assertEquals("2-3x Fruit", ((EditText) foods.findViewById(R.id.foodEntry1)).getText().toString());
        // A fluid amount, in fl oz where the region measures so.
        click(foods.findViewById(R.id.addFood2));
        pick = next(foods, PickExchange.class);
        // Exchange row 6 with amount option 1 gives "8 fl oz Fluids", as asserted below.
        click(StandIn.row((ListView) pick.findViewById(R.id.listView), 6));
        amount = next(pick, PickExchangeValue.class);
        click(((ViewGroup) amount.findViewById(R.id.exchangeOpts)).getChildAt(1));
        returnTo(amount, pick);
        returnTo(pick, foods);
        int saves = count("save_meal_plan");
        click(foods.findViewById(R.id.doneButton));
        awaitRequest("save_meal_plan", saves);
        // Meal index 2 of Tuesday on the server is the lunch just edited, with both foods in
        // order.
        assertEquals(Arrays.asList("2-3x Fruit", "8 fl oz Fluids"), day("tuesday").get(2).get("foods"));

        // Wednesday becomes a copy of Monday.
        click(StandIn.row(list, 14));
        CloneDayOfMeals clone = next(days, CloneDayOfMeals.class);
        // Picking row 0 of the clone list and then leaving the screen saves Wednesday as a copy of
        // Monday's meals.
        click(StandIn.row((ListView) clone.findViewById(R.id.listView), 0));
        saves = count("save_meal_plan");
        returnTo(clone, days);
        awaitRequest("save_meal_plan", saves);
        assertEquals(Arrays.asList("Oatmeal", "Banana"), day("wednesday").get(0).get("foods"));

        // Exchange targets switched on, saved when the screen is left.
        ActivityController<ExchangeTargetsActivity> targets = Robolectric.buildActivity(ExchangeTargetsActivity.class).setup();
        // Waits until the targets screen's binding has loaded its config, then lets the remaining
        // queued work run before the toggle is clicked.
        idleUntil(() -> DataBindingUtil.<ExchangeTargetsBinding>findBinding(
                targets.get().findViewById(R.id.enable_exchange_targets_yes)).getConfig() != null);
        idle();
        click(targets.get().findViewById(R.id.enable_exchange_targets_yes));
        int configSaves = count("set_exchange_targets_config");
        // Pausing the activity is what triggers the save of the targets config.
        targets.pause();
        awaitRequest("set_exchange_targets_config", configSaves);
        assertEquals(true, ((Map<?, ?>) account.data.get("care.exchangeConfig")).get("is_enabled"));
        // The planner screen opened earlier must still be open after the targets screen was used.
        assertFalse(days.isFinishing());
    }

    @Test
    public void exchangeTargetsThatFailToSaveOnLeavingSaySo() {
        // Every save of the targets config fails on the server, so leaving the screen must report
        // the failure.
        server.on("/rr_patient/set_exchange_targets_config", c -> {
            throw new Refusal("The server could not keep the targets.");
        });
        ActivityController<ExchangeTargetsActivity> targets = Robolectric.buildActivity(ExchangeTargetsActivity.class).setup();
        idleUntil(() -> DataBindingUtil.<ExchangeTargetsBinding>findBinding(
                targets.get().findViewById(R.id.enable_exchange_targets_yes)).getConfig() != null);
        idle();
        click(targets.get().findViewById(R.id.enable_exchange_targets_yes));
        targets.get().onBackPressed();
        targets.pause();
        // Passing 0 waits for the first save attempt, which the server refuses.
        awaitRequest("set_exchange_targets_config", 0);
        assertEquals(app.getString(R.string.failed_to_save_try_again), toast());
    }

    @Test
    public void launchedToTodayItShowsTodayAfterDaysWithExtraMeals() {
        // Each weekday gets one extra optional snack, so each day spans 8 rows: 7 days × 8 = 56.
        Map<String, Object> plan = new HashMap<>();
        for (String day : List.of("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")) {
            plan.put(day, List.of(Map.of("meal_name", "Snack (Optional)", "plan_type", "foods", "foods", List.of("Apple"))));
        }
        synchronized (account) {
            account.data.put("care.mealPlan", plan);
        }
        // Today, or tomorrow when today is Monday, as Home's meal plan row opens it.
        int offset = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 2 : 1;
        Calendar shownDay = Calendar.getInstance();
        shownDay.add(Calendar.DATE, offset - 1);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as on a phone, so focus picks no row
        MealPlanDays days = Robolectric.buildActivity(MealPlanDays.class, new Intent(app, MealPlanDays.class)
                .putExtra("shouldLaunchToDay", true).putExtra("launchDayOffset", offset)).setup().get();
        ListView list = days.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 7 * 8);
        idle();
        // The first visible row must be the predicted day's header, with its weekday name
        // formatted in US English.
        View top = list.getAdapter().getView(list.getFirstVisiblePosition(), null, list);
        assertEquals(List.of(new SimpleDateFormat("EEEE", Locale.US).format(shownDay.getTime())), StandIn.texts(top));
    }
}
