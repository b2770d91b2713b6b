package com.teldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.logs.ViewLogs;
import com.teldatia.logs.modelview.MealView;
import com.teldatia.navbar.LogMenuItemType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 9: a meal logged through the log form is listed in the logs and opens in its own screen; a
 * meal back-filled for yesterday lands on yesterday; the meal history offers what was eaten.
 */
@RunWith(RobolectricTestRunner.class)
public class MealLogTest extends LoggingFlow {

    /**
     * Saves the meal, then waits for the sync that sends it to give it the server's id.
     */
    private void logMeal(LogEntry entry, String food) {
        View root = entry.findViewById(R.id.fragment_container);
        find(root, EditText.class, null).setText(food);
        click(find(root, Button.class, entry.getString(R.string.save)));
        assertTrue(entry.isFinishing());
        idleUntil(() -> BaseModel.getUnsavedItems(app, BaseModel.ModelType.MEALS).isEmpty()
                && BaseModel.latestIdByType(app.db(), BaseModel.ModelType.MEALS) > 0);
    }

    @Test
    public void loggedMealIsListedAndOpensInItsScreen() {
        LogEntry entry = open(LogMenuItemType.MEAL.getIntent(home));
        click(find(entry.findViewById(R.id.fragment_container), Button.class, entry.getString(R.string.save)));
        assertFalse("a meal without food is refused", entry.isFinishing());

        logMeal(entry, "Porridge with berries");
        List<Meal> today = Meal.mealsOnDate(new Date(), app.db(), app.dbCryptoKey());
        assertEquals(1, today.size());
        assertEquals("Porridge with berries", today.get(0).foodAndDrink());

        ViewLogs logs = open(new Intent(app, ViewLogs.class));
        ListView list = find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        ViewLogs.Entry row = (ViewLogs.Entry) list.getAdapter().getItem(1);
        assertEquals("Porridge with berries", ((Meal) row.model).foodAndDrink());

        list.performItemClick(null, 1, 1);
        MealView view = next(logs, MealView.class);
        ListView sections = view.findViewById(R.id.listView);
        View food = sections.getAdapter().getView(0, null, sections);
        assertTrue(((TextView) food.findViewWithTag("text")).getText().toString().contains("Porridge with berries"));
    }

    @Test
    public void backFilledMealLandsOnItsDayAndHistoryOffersIt() {
        BackFillMeals backFill = open(LogMenuItemType.BACK_LOG_MEAL.getIntent(home));
        click(backFill.findViewById(R.id.yesterdayButton));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        logMeal(next(backFill, LogEntry.class), "Toast and eggs");

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        List<Meal> meals = Meal.mealsOnDate(yesterday.getTime(), app.db(), app.dbCryptoKey());
        assertEquals(1, meals.size());
        assertTrue(meals.get(0).booleanValueForKey("was_backlog", false));
        assertEquals(8, meals.get(0).localtime().getHours());

        LogEntry entry = open(LogMenuItemType.MEAL.getIntent(home));
        click(find(entry.findViewById(R.id.fragment_container), Button.class, "Meal history"));
        MealHistory history = next(entry, MealHistory.class);
        ListView list = history.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        click(list.getChildAt(0));
        returnTo(history, entry);
        assertEquals("Toast and eggs", find(entry.findViewById(R.id.fragment_container), EditText.class, null)
                .getText().toString());
    }
}
