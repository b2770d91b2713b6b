/*
 * Drives the goals screens through LoggingFlow against the in-process server, reading results from
 * the account's data map under its lock. One test adds clinical goals by hand and from the
 * library, edits one and deletes the other, checking the stored days, reminder and description.
 * Another seeds a goal with null days and checks that saving fills all seven. The long test picks
 * a program template, unticks a goal, sets check-in days, opens the week from a Home notification,
 * sets meal logging goals and submits a goal review. The last opens the review screen directly
 * with a back-fill date and checks the local time logged.
 */
package com.teldatia.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.programgoalsskills.ProgramGoalsAndSkillsWeek;
import com.teldatia.programgoalsskills.ProgramGoalsReview;
import com.teldatia.programgoalsskills.manage.EditProgramCheckinsTimes;
import com.teldatia.programgoalsskills.manage.ManageProgramSkillsAndGoals;
import com.teldatia.programgoalsskills.manage.PickFromProgramTemplates;
import com.teldatia.server.CoreEndpoints;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A program of goals and skills picked (not without a choice) and tuned, its check-in
 * times set, its week shown, meal logging goals set in Manage goals, and the day's goals reviewed;
 * clinical goals added (one from the goal library, none without a name), edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramGoalsTest extends LoggingFlow {

    @SuppressWarnings("unchecked")
    private <T> T data(String key) {
        synchronized (account) {
            return (T) account.data.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> weekOneGoals() {
        synchronized (account) {
            Map<String, Object> program = (Map<String, Object>) ((Map<String, Object>) data("review.program")).get("program");
            return (List<Map<String, Object>>) ((List<Map<String, Object>>) program.get("modules")).get(0).get("goals");
        }
    }

    /** The goal and skill names a list of R.layout.clinicial_goal_entry rows shows. */
    private static String rowsText(ListView list) {
        // Idles first so the list has laid out its rows before they are read.
        idle();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows holding a view tagged goalName count, so rows without one are skipped.
            // Each name is followed by a bar, as in "A|B|".
            TextView name = list.getChildAt(i).findViewWithTag("goalName");
            if (name != null) {
                text.append(name.getText()).append('|');
            }
        }
        return text.toString();
    }

    @Test
    public void clinicalGoalsAddedFromScratchAndLibraryThenEditedAndDeleted() {
        ManageGoals goals = fromMoreMenu(R.string.menu_item_goals, ManageGoals.class);
        ListView list = goals.findViewById(R.id.clinicalGoalsListView);
        idleUntil(() -> list.getAdapter() != null);

        // A goal with no name is refused; then one typed, on Mondays and Wednesdays, reminded at 8:30.
        click(goals.findViewById(R.id.addClinicalGoalButton));
        AddClinicalGoal add = next(goals, AddClinicalGoal.class);
        // Quick add with an empty name sets an error on the name field and sends nothing, as the
        // zero add_clinical_goal count shows.
        click(add.findViewById(R.id.quickAddButton));
        assertNotNull(((EditText) add.findViewById(R.id.goalNameEdit)).getError());
        assertEquals(0, count("add_clinical_goal"));
        type(add, R.id.goalNameEdit, "Eat dessert twice a week");
        // The add button steps through the form: after the name come the days, after the days the
        // reminder, and the third press saves.
        click(add.findViewById(R.id.addButton));
        ViewGroup days = add.findViewById(R.id.calendar);
        // The day check boxes run in order, so ticking indices 0 and 2 stores days as
        // true,false,true,false,false,false,false.
        for (int i = 0; i < days.getChildCount(); i++) {
            ((CheckBox) days.getChildAt(i)).setChecked(i == 0 || i == 2);
        }
        click(add.findViewById(R.id.addButton));
        click(add.findViewById(R.id.enableRemindersYesNo_Yes));
        // The segments draw no radio circle: the chosen one is told apart by its filled segment alone.
        assertNull(((RadioButton) add.findViewById(R.id.stepsSelector_1)).getButtonDrawable());
        assertNull(((RadioButton) add.findViewById(R.id.enableRemindersYesNo_No)).getButtonDrawable());
        TimePicker time = add.findViewById(R.id.reminderTimePicker);
        time.setHour(8);
        time.setMinute(30);
        // 8:30 on the picker is stored as "0830": hour and minute zero-padded with no separator.
        click(add.findViewById(R.id.addButton));
        returnTo(add, goals);

        // One from the library: a category, then its goal, added at once.
        click(goals.findViewById(R.id.addClinicalGoalFromLibraryButton));
        GoalTemplateCategories library = next(goals, GoalTemplateCategories.class);
        ListView rows = library.findViewById(R.id.listView);
        // The library lists two categories. The second opens its goals and the first of those is
        // chosen, which closes the library and opens AddClinicalGoal prefilled with that goal's
        // name.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        clickRow(rows, 1);
        clickRow(rows, 0);
        returnTo(library, goals);
        AddClinicalGoal fromLibrary = next(goals, AddClinicalGoal.class);
        assertEquals("Call a friend when upset", ((EditText) fromLibrary.findViewById(R.id.goalNameEdit)).getText().toString());
        // Quick add from the prefilled form saves at once, skipping the day and reminder steps.
        click(fromLibrary.findViewById(R.id.quickAddButton));
        returnTo(fromLibrary, goals);
        idleUntil(() -> list.getAdapter().getCount() == 2);

        // The first edited, the second deleted.
        clickRow(list, 0);
        AddClinicalGoal edit = next(goals, AddClinicalGoal.class);
        type(edit, R.id.goalDescriptionEdit, "Any dessert counts");
        click(edit.findViewById(R.id.saveButton));
        returnTo(edit, goals);
        // The adapter's items are strings, so the edited description shows up inside the first
        // item's text.
        idleUntil(() -> list.getAdapter().getCount() == 2 && ((String) list.getAdapter().getItem(0)).contains("Any dessert"));
        clickRow(list, 1);
        AddClinicalGoal delete = next(goals, AddClinicalGoal.class);
        // Deleting the library goal leaves only the typed one.
        click(delete.findViewById(R.id.deleteButton));
        returnTo(delete, goals);
        idleUntil(() -> list.getAdapter().getCount() == 1);

        // The server's stored list now holds only the typed goal, with the description added in
        // the edit.
        List<Map<String, Object>> kept = data("review.clinicalGoals");
        assertEquals(1, kept.size());
        assertEquals("Eat dessert twice a week", kept.get(0).get("name"));
        assertEquals("Any dessert counts", kept.get(0).get("description"));
        assertEquals(List.of(true, false, true, false, false, false, false), kept.get(0).get("days"));
        assertEquals(true, kept.get(0).get("reminder_enabled"));
        assertEquals("0830", kept.get(0).get("reminder_time"));
    }

    /** A goal kept with no days, as onCreate allows, is edited and saved on every day. */
    @Test
    public void goalWithoutDaysIsEditedAndSaved() {
        // Map.of refuses null values, so the map is copied into a HashMap and days is set to null
        // afterwards.
        Map<String, Object> stored = new HashMap<>(Map.of("id", 1, "createdAt", System.currentTimeMillis(),
                "name", "Walk after lunch", "reminder_enabled", false, "reminder_time", "1300"));
        stored.put("days", null);
        synchronized (account) {
            account.data.put("review.clinicalGoals", new ArrayList<>(List.of(stored)));
        }
        ManageGoals goals = fromMoreMenu(R.string.menu_item_goals, ManageGoals.class);
        ListView list = goals.findViewById(R.id.clinicalGoalsListView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        AddClinicalGoal edit = next(goals, AddClinicalGoal.class);
        type(edit, R.id.goalDescriptionEdit, "Ten minutes");
        click(edit.findViewById(R.id.saveButton));
        returnTo(edit, goals);

        List<Map<String, Object>> kept = data("review.clinicalGoals");
        assertEquals("Ten minutes", kept.get(0).get("description"));
        // Saving a goal whose days were null stores seven days, all true.
        assertEquals(Collections.nCopies(7, true), kept.get(0).get("days"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickAndTuneAProgramThenManageAndReviewGoals() {
        ManageProgramSkillsAndGoals manage = fromMoreMenu(R.string.weekly_skills_and_goals, ManageProgramSkillsAndGoals.class);
        // With no program chosen, the screen shows its no-program view and the choose button.
        idleUntil(() -> manage.findViewById(R.id.noProgramView).getVisibility() == View.VISIBLE);
        click(manage.findViewById(R.id.chooseAProgramButton));
        PickFromProgramTemplates pick = next(manage, PickFromProgramTemplates.class);
        // Done with no template picked leaves the pick screen open.
        click(pick.findViewById(R.id.done_button));
        assertFalse(pick.isFinishing());
        RadioButton bodyImage = find(pick.findViewById(R.id.radio_group), RadioButton.class, "Body image");
        bodyImage.setChecked(true);
        click(pick.findViewById(R.id.done_button));
        returnTo(pick, manage);
        idleUntil(() -> manage.findViewById(R.id.hasModuleView).getVisibility() == View.VISIBLE);

        // Unticking a goal on the manage screen is sent to the server. That goal is index 1 of the
        // first module's goals, whose checked flag turns false.
        find(manage.findViewById(R.id.goals_container), CheckBox.class, "Wear comfortable clothes").setChecked(false);
        idleUntil(() -> Boolean.FALSE.equals(weekOneGoals().get(1).get("checked")));

        // Check-in times: Tuesday alone, at the time kept before.
        click(manage.findViewById(R.id.editCheckinTimesButton));
        EditProgramCheckinsTimes times = next(manage, EditProgramCheckinsTimes.class);
        ViewGroup days = times.findViewById(R.id.checkboxContainer);
        // Only the first check box is ticked, so the stored list has six entries with only the
        // first true, and the time stays at the 1900 kept before.
        for (int i = 0; i < days.getChildCount(); i++) {
            ((CheckBox) days.getChildAt(i)).setChecked(i == 0);
        }
        click(times.findViewById(R.id.doneButton));
        returnTo(times, manage);
        Map<String, Object> checkins = data("review.checkins");
        assertEquals(List.of(true, false, false, false, false, false), checkins.get("days"));
        assertEquals("1900", checkins.get("time"));

        // The new week is announced on Home: its row reads as words and opens the week.
        CoreEndpoints.addNotification(account, Map.of("type", "new_week_of_goals"));
        app.fetchClinicianNotifications();
        idleUntil(() -> find(home.findViewById(R.id.topContentHolder), ListView.class, null) != null
                && find(home.findViewById(R.id.topContentHolder), ListView.class, null).getChildCount() == 1);
        ListView notes = find(home.findViewById(R.id.topContentHolder), ListView.class, null);
        // The row reads the translated string for the notification, not its raw type.
        assertEquals(app.getString(R.string.notification_new_week_of_goals), StandIn.texts(notes.getChildAt(0)).get(0));
        click(notes.getChildAt(0));
        ProgramGoalsAndSkillsWeek week = next(home, ProgramGoalsAndSkillsWeek.class);
        ListView weekList = week.findViewById(R.id.listView);
        idleUntil(() -> weekList.getAdapter() != null);
        String shown = rowsText(weekList);
        // The week shows goals still checked and leaves out the one unticked above.
        assertTrue(shown, shown.contains("No body checking for a day"));
        assertFalse(shown, shown.contains("Wear comfortable clothes"));

        // Manage goals: the meals to log each day.
        ManageGoals goals = fromMoreMenu(R.string.menu_item_goals, ManageGoals.class);
        idleUntil(() -> goals.<ListView>findViewById(R.id.clinicalGoalsListView).getAdapter() != null);
        ((RadioGroup) goals.findViewById(R.id.selector)).check(R.id.selector_logging);
        RadioGroup weekdayMeals = goals.findViewById(R.id.weekdayMainMealOpts);
        weekdayMeals.check(find(weekdayMeals, RadioButton.class, "2").getId());
        idleUntil(() -> data("review.loggingGoals") != null
                && Integer.valueOf(2).equals(((Map<String, Object>) data("review.loggingGoals")).get("weekday_main_meals")));

        click(goals.findViewById(R.id.selector_clinical)); // Review goals sits with the clinical goals
        click(goals.findViewById(R.id.reviewGoalsButton));
        // The review screen starts only after an asynchronous step, so the test waits for its
        // started intent.
        idleUntil(() -> shadowOf(goals).peekNextStartedActivity() != null);
        ProgramGoalsReview review = next(goals, ProgramGoalsReview.class);
        WebView intro = review.findViewById(R.id.introWebView);
        // Robolectric loads no page, so the intro's finish is signalled by hand; no URL is needed.
        shadowOf(intro).getWebViewClient().onPageFinished(intro, null); // its intro page has loaded
        click(review.findViewById(R.id.nextButton));
        // Next with no option picked shows this toast and does not move on.
        assertEquals("Please pick an option", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        ((RadioGroup) review.findViewById(R.id.goalContainer).findViewWithTag("progressOptions")).check(R.id.progressOption2);
        click(review.findViewById(R.id.nextButton));
        // The submitted review is one goal_set_review model whose goal_reviews list begins with
        // the week's first goal and its progress text.
        idleUntil(() -> !models("goal_set_review").isEmpty());
        List<Map<String, Object>> logged = models("goal_set_review");
        assertEquals(1, logged.size());
        Map<String, Object> first = ((List<Map<String, Object>>) attributes(logged.get(0)).get("goal_reviews")).get(0);
        assertEquals("No body checking for a day", first.get("name"));
        assertNotNull(first.get("progress_text"));
    }

    /** A goal reviewed for an earlier day is lodged on that day at the time of day it is now. */
    @Test
    public void goalReviewedForAnEarlierDayIsLodgedAtTheTimeOfDayNow() {
        // The date is yesterday with the hour moved twelve hours. At 15:20 now, it is yesterday at
        // 03:20, so a stamp that kept this hour would fail the check below.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        day.set(Calendar.HOUR_OF_DAY, (day.get(Calendar.HOUR_OF_DAY) + 12) % 24); // the other half of the day
        // The intent carries everything the screen needs: intro HTML, one goal as JSON with four
        // progress options, a save id, and the back-fill date.
        Intent intent = new Intent(app, ProgramGoalsReview.class)
                .putExtra("infoHTML", "<p>How did your goals go?</p>")
                .putExtra("goalsJSON", "[{\"name\":\"No body checking for a day\",\"description\":\"\","
                        + "\"midweek_review_options\":[\"Not yet\",\"A little\",\"Mostly\",\"Completely\"]}]")
                .putExtra("saveUuid", "goals-yesterday")
                .putExtra("backFillDate", day.getTime());
        ProgramGoalsReview review = open(intent);
        WebView intro = review.findViewById(R.id.introWebView);
        shadowOf(intro).getWebViewClient().onPageFinished(intro, null);
        ((RadioGroup) review.findViewById(R.id.goalContainer).findViewWithTag("progressOptions")).check(R.id.progressOption2);
        click(review.findViewById(R.id.nextButton));
        // Waits until exactly one goal_set_review model has reached the server.
        List<Map<String, Object>> logged = awaitModels("goal_set_review", 1);

        // The expected stamp keeps yesterday's date but takes the present hour. At 15:20 the day
        // becomes yesterday at 15, and only "yyyy-MM-dd HH" is compared, so minutes cannot differ.
        day.set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        String expected = new SimpleDateFormat("yyyy-MM-dd HH", Locale.US).format(day.getTime());
        assertTrue((String) logged.get(0).get("localtime"), ((String) logged.get(0).get("localtime")).startsWith(expected));
    }
}
