package com.teldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.copingtactics.selectcopingtactics.SelectCopingTactics;
import com.teldatia.customfeeling.AddCustomFeelingActivity;
import com.teldatia.customfeeling.CustomFeelingSectionView;
import com.teldatia.customquestions.AddCustomQuestionActivity;
import com.teldatia.customquestions.CustomLogQuestionActivity;
import com.teldatia.customquestions.CustomQuestionManager;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.logs.ViewLogs;
import com.teldatia.logs.modelview.MealView;
import com.teldatia.navbar.LogMenuItemType;
import com.teldatia.server.CareEndpoints;
import com.teldatia.server.LessonsEndpoints;
import com.teldatia.util.LabelTickSeekBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meal logged through the log form is listed in the logs and opens in its own screen; a
 * meal back-filled for yesterday lands on yesterday; the meal history offers what was eaten.
 */
@RunWith(RobolectricTestRunner.class)
public class MealLogTest extends LoggingFlow {

    /**
     * Saves the meal, then waits for the sync that sends it to give it the server's id.
     */
    private void logMeal(LogEntry entry, String food) {
        // The first visible EditText under the form is taken as the food field, and Save is found
        // by its label, so the form must show food before any other edit field.
        View root = entry.findViewById(R.id.fragment_container);
        find(root, EditText.class, null).setText(food);
        click(find(root, Button.class, entry.getString(R.string.save)));
        // The form closes as soon as Save succeeds, before any network answer, so a refused save
        // shows here as an assertion failure.
        assertTrue(entry.isFinishing());
        // Waits until no meal is left unsent and the newest meal carries a server id above 0.
        // Otherwise later steps could read a meal the sync has not yet sent.
        idleUntil(() -> BaseModel.getUnsavedItems(app, BaseModel.ModelType.MEALS).isEmpty()
                && BaseModel.latestIdByType(app.db(), BaseModel.ModelType.MEALS) > 0);
    }

    /** Home's log menu, opened with the nav bar's "+" and shown once it has slid in. */
    private View openLogMenu() {
        // idleFor moves the main looper clock 700 ms ahead so the menu's slide-in has finished;
        // find only matches views that are shown.
        click(home.findViewById(R.id.large_nav_bar_item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return home.findViewById(R.id.log_type_menu);
    }

    @Test
    public void loggedMealIsListedAndOpensInItsScreen() {
        // The first save is made with the food field empty to check that the form refuses it and
        // stays open.
        LogEntry entry = fromLogMenuMeal();
        click(find(entry.findViewById(R.id.fragment_container), Button.class, entry.getString(R.string.save)));
        assertFalse("a meal without food is refused", entry.isFinishing());

        logMeal(entry, "Porridge with berries");
        // Today's meals are read from the encrypted local database with the app's key; exactly one
        // must exist after a single save.
        List<Meal> today = Meal.mealsOnDate(new Date(), app.db(), app.dbCryptoKey());
        assertEquals(1, today.size());
        assertEquals("Porridge with berries", today.get(0).foodAndDrink());

        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        ListView list = find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null);
        // With one meal logged the list's adapter counts two entries, and the meal is the one at
        // index 1.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        ViewLogs.Entry row = (ViewLogs.Entry) list.getAdapter().getItem(1);
        assertEquals("Porridge with berries", ((Meal) row.model).foodAndDrink());

        clickRow(list, 1);
        MealView view = next(logs, MealView.class);
        ListView sections = view.findViewById(R.id.listView);
        // The meal's sections fill in after the screen opens; the first row holds the food in its
        // view tagged "text".
        idleUntil(() -> sections.getChildCount() > 0);
        View food = sections.getChildAt(0);
        assertTrue(((TextView) food.findViewWithTag("text")).getText().toString().contains("Porridge with berries"));
    }

    /**
     * With meal-by-meal exchange targets on, an exchange the clinician gave no per-meal targets
     * shows no meal remainder, and the meal is logged with it.
     */
    @Test
    public void exchangeWithoutMealTargetsIsLoggedMealByMeal() {
        // Fruit gets meal-by-meal targets (the flag is false) but no per-meal numbers, which is
        // the case this test covers.
        giveFruitExchange(false);
        LogEntry entry = fromLogMenuMeal();
        View form = entry.findViewById(R.id.fragment_container);
        // Fruit is the account's only exchange, so it is the list's first row once exchangesShown
        // sees any rows.
        View fruit = exchangesShown(form).getChildAt(0);
        assertEquals("", ((TextView) fruit.findViewById(R.id.remaining_meal_value)).getText().toString());
        // One tap of add makes 1 Fruit consumed, which the server copy's exchanges_consumed_json
        // must carry as "value":1.
        click(fruit.findViewById(R.id.add_button));
        logMeal(entry, "Apple");
        idleUntil(() -> models("meal").size() == 1);
        assertTrue(String.valueOf(attributes(models("meal").get(0)).get("exchanges_consumed_json")).contains("\"value\":1"));
    }

    /**
     * The sections the log settings turn on by default are asked: a feeling, hydration and the coping
     * tactic used reach the server; with food made optional in the settings, a meal without food is kept.
     */
    @Test
    public void feelingsAndCopingAreLoggedAndFoodCanBeMadeOptional() {
        synchronized (account) {
            account.get("care.copingTactics", java.util.ArrayList::new).add(Map.of("name", "Call a friend"));
        }
        LogEntry entry = fromLogMenuMeal();
        // The anxious label's parent is the container of the form's scales; each scale's SeekBar
        // is the child right after its label.
        ViewGroup form = (ViewGroup) find(entry.findViewById(R.id.fragment_container), TextView.class,
                entry.getString(R.string.feeling_anxious)).getParent();
        TextView anxious = find(form, TextView.class, entry.getString(R.string.feeling_anxious));
        ((SeekBar) form.getChildAt(form.indexOfChild(anxious) + 1)).setProgress(7);
        TextView hydration = find(form, TextView.class, entry.getString(R.string.hydration));
        ((SeekBar) form.getChildAt(form.indexOfChild(hydration) + 1)).setProgress(4);
        // The chooser is started for a result; returnTo later hands the chosen tactic back to the
        // form.
        click(find(form, Button.class, entry.getString(R.string.coping_tactic_used)));
        SelectCopingTactics tactics = next(entry, SelectCopingTactics.class);
        ListView list = tactics.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        click(tactics.findViewById(R.id.doneButton));
        returnTo(tactics, entry);
        logMeal(entry, "Soup");

        // The preference is applied before the second form opens, so that form is built with food
        // optional.
        app.conf().edit().putBoolean("disable_food_and_drink_required", true).apply();
        LogEntry second = fromLogMenuMeal();
        click(find(second.findViewById(R.id.fragment_container), Button.class, second.getString(R.string.save)));
        assertTrue("a meal without food is kept", second.isFinishing());

        List<Map<String, Object>> meals = awaitModels("meal", 2);
        // The two scales reach the server as strings, "7" and "4", not as numbers.
        assertEquals("7", attributes(meals.get(0)).get("anxious_value"));
        assertEquals("4", attributes(meals.get(0)).get("hydration_value"));
        assertEquals("Call a friend", ((Map<?, ?>) ((List<?>) attributes(meals.get(0)).get("coping_tactics_used")).get(0)).get("name"));
        assertEquals("", attributes(meals.get(1)).get("food_and_drink"));
        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        ListView rows = find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null);
        // Two meals make three entries in the logs list, following the one-extra-entry count seen
        // after a single meal.
        idleUntil(() -> rows.getAdapter().getCount() == 3);
    }

    @Test
    public void backFilledMealLandsOnItsDayAndHistoryOffersIt() {
        // The past-meal tooltip stands in the log menu until that log is opened.
        String tip = app.getString(R.string.back_log_tooltip);
        // Before any back-filled meal, the log menu shows the tooltip for logging a past meal.
        assertNotNull(find(openLogMenu(), TextView.class, tip));
        // The "+" is tapped again to close the menu that openLogMenu left open, because
        // fromLogMenu taps it itself to open the menu.
        click(home.findViewById(R.id.large_nav_bar_item));
        fromLogMenu(LogMenuItemType.BACK_LOG_MEAL);
        BackFillMeals backFill = next(home, BackFillMeals.class);
        click(backFill.findViewById(R.id.yesterdayButton));
        // Choosing yesterday opens a time picker; setting 8:30 and pressing its positive button
        // starts the meal form for that time.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        logMeal(next(backFill, LogEntry.class), "Toast and eggs");

        // Yesterday is the local calendar date one day back, the same day the back-filled meal
        // must be stored under.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        List<Meal> meals = Meal.mealsOnDate(yesterday.getTime(), app.db(), app.dbCryptoKey());
        assertEquals(1, meals.size());
        // The stored meal is flagged as back-logged and keeps the picked hour, 8, in local time.
        assertTrue(meals.get(0).booleanValueForKey("was_backlog", false));
        assertEquals(8, meals.get(0).localtime().getHours());

        View menu = openLogMenu();
        // Once a back-log has been opened, the menu still offers the entry but no longer shows its
        // tooltip.
        assertNotNull(find(menu, TextView.class, app.getString(R.string.back_log_meal)));
        assertNull(find(menu, TextView.class, tip));
        click(home.findViewById(R.id.large_nav_bar_item));
        LogEntry entry = fromLogMenuMeal();
        // The history button is found by its literal English label, not by a resource string.
        click(find(entry.findViewById(R.id.fragment_container), Button.class, "Meal history"));
        MealHistory history = next(entry, MealHistory.class);
        ListView list = history.findViewById(R.id.listView);
        // The one earlier meal, the toast and eggs, is the history's only row.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        // The picked meal goes back as the history screen's result and fills the new form's food
        // field with its text.
        returnTo(history, entry);
        assertEquals("Toast and eggs", find(entry.findViewById(R.id.fragment_container), EditText.class, null)
                .getText().toString());
    }

    /**
     * Sections the log settings offer beyond the defaults are asked once turned on: the food
     * choices scale and an ARFID question (how the food tastes) reach the server and the meal's view.
     */
    @Test
    public void foodChoicesAndArfidSectionsTurnedOnAreAskedAndKept() {
        // Both sections are off by default and are turned on through the preferences the log
        // settings write.
        app.conf().edit().putBoolean("full_form_enable_happyWithFoodChoicesSection", true)
                .putBoolean("full_form_enable_arfidFoodTastesLikeSection", true).apply();
        LogEntry entry = fromLogMenuMeal();
        // The tastes-like label's parent holds the form's sections; the food choices scale is a
        // group of radio buttons labelled by number.
        ViewGroup form = (ViewGroup) find(entry.findViewById(R.id.fragment_container), TextView.class,
                entry.getString(R.string.food_tastes_like)).getParent();
        ViewGroup choices = (ViewGroup) find(form, TextView.class, entry.getString(R.string.food_choices)).getParent();
        click(find(choices, RadioButton.class, "4"));
        TextView tastes = find(form, TextView.class, entry.getString(R.string.food_tastes_like));
        ((EditText) form.getChildAt(form.indexOfChild(tastes) + 1)).setText("Too salty");
        logMeal(entry, "Soup");

        Map<String, Object> meal = attributes(awaitModels("meal", 1).get(0));
        // The chosen choice reaches the server as the number 4, while the tastes-like answer stays
        // text.
        assertEquals(4, meal.get("happy_with_food_choices"));
        assertEquals("Too salty", meal.get("food_tastes_like"));
        // The meal's view lists each answered section as "label: answer".
        assertTrue(shownInView().contains(entry.getString(R.string.food_tastes_like) + ": Too salty"));
    }

    /**
     * Custom questions made in the log settings (a yes/no and a text one) are asked by the meal
     * form; their answers reach the server and show in the meal's view.
     */
    @Test
    public void customQuestionsAreAskedAndTheirAnswersKept() {
        // Each question is added through its own trip from Home to the settings; the name is its
        // key and the question is the text the form shows.
        addCustomQuestion(R.id.addCustomYesNoButton, "Slowly", "Did you eat slowly?");
        addCustomQuestion(R.id.addCustomTextEntryButton, "Where", "Where did you eat?");
        LogEntry entry = fromLogMenuMeal();
        View root = entry.findViewById(R.id.fragment_container);
        // Each custom question's row is the parent of its question text and holds that question's
        // yes button and answer field.
        click(((View) find(root, TextView.class, "Did you eat slowly?").getParent()).findViewById(R.id.yesButton));
        ((EditText) ((View) find(root, TextView.class, "Where did you eat?").getParent())
                .findViewById(R.id.answerText)).setText("At the park");
        logMeal(entry, "Sandwich");

        String answers = (String) attributes(awaitModels("meal", 1).get(0)).get("custom_questions_json");
        // The yes/no answer is stored as JSON true and the text answer as a JSON string.
        assertTrue(answers, answers.contains("\"answer\":true") && answers.contains("\"answer\":\"At the park\""));
        String shown = shownInView();
        assertTrue(shown, shown.contains("Did you eat slowly?: Yes") && shown.contains("Where did you eat?: At the park"));
    }

    /**
     * A feeling the user adds in the log settings is asked by the meal form; the tick picked
     * reaches the server and shows in the meal's view.
     */
    @Test
    public void customFeelingIsAskedAndKept() {
        AddCustomQuestionActivity add = openAddCustom();
        click(add.findViewById(R.id.addCustomFeelingButton));
        AddCustomFeelingActivity feeling = next(add, AddCustomFeelingActivity.class);
        // Tapping the icon opens a picker of icons within the same screen, and the first icon
        // shown is taken.
        click(feeling.findViewById(R.id.feeling_icon));
        RecyclerView icons = feeling.findViewById(R.id.recycler_view);
        idleUntil(() -> icons.getChildCount() > 0);
        click(icons.getChildAt(0));
        type(feeling, R.id.feeling_name, "Calm");
        // The five tick labels go into the five tick fields in order, so progress i later stands
        // for ticks[i].
        String[] ticks = {"Not", "A little", "Some", "Quite", "Very"};
        int[] tickIds = {R.id.tick_value_1, R.id.tick_value_2, R.id.tick_value_3, R.id.tick_value_4, R.id.tick_value_5};
        for (int i = 0; i < ticks.length; i++) {
            type(feeling, tickIds[i], ticks[i]);
        }
        click(feeling.findViewById(R.id.done_button));
        returnTo(feeling, add);

        LogEntry entry = fromLogMenuMeal();
        CustomFeelingSectionView calm = find(entry.findViewById(R.id.fragment_container), CustomFeelingSectionView.class, null);
        // The checkbox turns the feeling on for this meal; progress 3 is the fourth tick, so
        // "Quite" is what must be saved and shown.
        click(calm.findViewById(R.id.checkbox));
        ((LabelTickSeekBar) calm.findViewById(R.id.seek_bar)).setProgress(3);
        logMeal(entry, "Soup");

        String feelings = (String) attributes(awaitModels("meal", 1).get(0)).get("custom_feelings_json");
        assertTrue(feelings, feelings != null && feelings.contains("\"value\":\"Quite\""));
        String shown = shownInView();
        assertTrue(shown, shown.contains("Calm: Quite"));
    }

    /**
     * Editing a meal's food keeps scales answered 0 (the overall feeling, a meal scale, a custom
     * scale) and the answers of a section and a custom question the settings have since turned off.
     */
    @Test
    public void editingAMealKeepsZeroScalesAndSectionsNoLongerAsked() {
        // Both sections are off by default; the looks-like one is turned off again after the save
        // to check that its answer survives.
        app.conf().edit().putBoolean("full_form_enable_mindfulnessOfMealSection", true)
                .putBoolean("full_form_enable_arfidFoodLooksLikeSection", true).apply();
        addCustomQuestion(R.id.addCustomScaleButton, "Calm", "How calm were you?");
        addCustomQuestion(R.id.addCustomTextEntryButton, "Where", "Where did you eat?");
        LogEntry entry = fromLogMenuMeal();
        ViewGroup form = (ViewGroup) find(entry.findViewById(R.id.fragment_container), TextView.class,
                entry.getString(R.string.food_looks_like)).getParent();
        for (String scale : new String[]{entry.getString(R.string.your_overall_feeling_response),
                entry.getString(R.string.mindfulness_of_meal), "How calm were you?"}) {
            // Each scale's bar is the child after its label. Setting 2 and then 0 makes the 0 a
            // change the bar reports, since setting a SeekBar to its current value notifies no
            // listener.
            SeekBar bar = (SeekBar) form.getChildAt(form.indexOfChild(find(form, TextView.class, scale)) + 1);
            bar.setProgress(2);
            bar.setProgress(0);
        }
        TextView looks = find(form, TextView.class, entry.getString(R.string.food_looks_like));
        ((EditText) form.getChildAt(form.indexOfChild(looks) + 1)).setText("Green");
        ((EditText) ((View) find(form, TextView.class, "Where did you eat?").getParent())
                .findViewById(R.id.answerText)).setText("Home");
        logMeal(entry, "Soup");

        // After the save, the looks-like section is turned off and the Where question is moved to
        // feeling logs only, so the edit form asks neither.
        app.conf().edit().putBoolean("full_form_enable_arfidFoodLooksLikeSection", false).apply();
        CustomQuestionManager questions = new CustomQuestionManager(app.conf());
        LinkedHashMap<String, Object> whereQuestion = questions.getCustomQuestion("Where");
        whereQuestion.put("logs", new ArrayList<>(List.of("feeling")));
        questions.saveCustomQuestion("Where", whereQuestion);
        MealView view = openMealView();
        // The meal's view opens the same LogEntry form, now editing that meal.
        click(view.findViewById(R.id.editButton));
        LogEntry edit = next(view, LogEntry.class);
        find(edit.findViewById(R.id.fragment_container), EditText.class, null).setText("Soup and bread");
        click(find(edit.findViewById(R.id.fragment_container), Button.class, edit.getString(R.string.save)));
        idleUntil(() -> models("meal").size() == 1 && "Soup and bread".equals(attributes(models("meal").get(0)).get("food_and_drink")));

        Map<String, Object> meal = attributes(models("meal").get(0));
        assertEquals("Green", meal.get("food_looks_like"));
        // The overall feeling comes back as the number 0 and the mindfulness scale as the string
        // "0"; both must survive the edit.
        assertEquals(0, meal.get("feelings_value"));
        assertEquals("0", meal.get("mindfulness_of_meal_value"));
        assertTrue(String.valueOf(meal.get("custom_questions_json")).contains("\"answer\":0"));
        assertTrue(String.valueOf(meal.get("custom_questions_json")).contains("\"answer\":\"Home\""));
    }

    /**
     * A clinician's suggested log form, opened from Home's notification: accepted, its sections are
     * turned on and off and the form follows; a second suggestion rejected changes nothing.
     */
    @Test
    public void clinicianSuggestedLogFormIsAcceptedOrRejected() {
        int ana = CareEndpoints.linkClinician(server.state(), account, 0);
        Map<String, String> suggested = Map.of("happyWithFoodChoices", "true", "binged", "false");
        LessonsEndpoints.suggestLogConfiguration(account, ana, suggested);
        LogConfigurationSuggestion suggestion = openSuggestion();
        ListView rows = suggestion.findViewById(R.id.listView);
        // The suggestion lists one row for each of its two sections.
        assertEquals(2, rows.getAdapter().getCount());
        click(suggestion.findViewById(R.id.acceptButton));
        idleUntil(suggestion::isFinishing);
        // Accepting sends the suggested map back, and it lands unchanged in the account's lessons
        // data.
        assertEquals(suggested, account.data.get("lessons.log_section_config"));
        View form = fromLogMenuMeal().findViewById(R.id.fragment_container);
        // The accepted map turns food choices on and binged off, and the next form follows both.
        assertNotNull(find(form, TextView.class, app.getString(R.string.food_choices)));
        assertNull(find(form, android.widget.CheckBox.class, app.getString(R.string.binged)));

        LessonsEndpoints.suggestLogConfiguration(account, ana, Map.of("arfidFoodTastesLike", "true"));
        LogConfigurationSuggestion second = openSuggestion();
        click(second.findViewById(R.id.rejectButton));
        idleUntil(second::isFinishing);
        // Rejecting changes neither the local section preference nor the server copy of the
        // configuration.
        assertFalse(app.conf().getBoolean("full_form_enable_arfidFoodTastesLikeSection", false));
        assertFalse(((Map<?, ?>) account.data.get("lessons.log_section_config")).containsKey("arfidFoodTastesLike"));
    }

    /**
     * A clinician's change to the log form, opened from Home's notification: a section turned on and
     * the clinician's own feeling and question are listed and take effect; the form asks the
     * read-only question and feeling only while their rows in the log settings are on.
     */
    @Test
    public void clinicianChangedLogFormIsListedAndAsked() {
        int ana = CareEndpoints.linkClinician(server.state(), account, 0);
        // Sends one change that turns on a section and the clinician's own feeling and question,
        // with their definitions.
        LessonsEndpoints.changeLogConfiguration(account, ana, Map.of("laxatives", "true", "custom_feeling[Calm]", "true",
                "custom_question[Slowly]", "true"), List.of(Map.of("name", "Calm", "tick_1", "Not", "tick_2", "A little",
                "tick_3", "Some", "tick_4", "Quite", "tick_5", "Very")), List.of(Map.of("name", "Slowly",
                "question", "Did you eat slowly?", "question_type", "yes_no", "logs", List.of("meal"))));
        LogConfigurationChanged changed = openNotification(LogConfigurationChanged.class);
        // Rows read as label then state, so three items give six texts.
        assertEquals(List.of(app.getString(R.string.laxatives), "ON", "Feeling Calm", "ON", "Question Slowly", "ON"),
                StandIn.texts(changed.findViewById(R.id.listView)));
        click(changed.findViewById(R.id.acceptButton));
        idleUntil(changed::isFinishing);
        View form = fromLogMenuMeal().findViewById(R.id.fragment_container);
        assertNotNull(find(form, android.widget.CheckBox.class, app.getString(R.string.laxatives)));
        assertNotNull(find(form, TextView.class, "Did you eat slowly?"));
        assertNotNull(find(form, TextView.class, "Calm"));

        SettingsCustomizeLogForm settings = fromSettings(SettingsMenu.EntryId.CUSTOMIZE_LOG_FORM, SettingsCustomizeLogForm.class);
        ListView rows = settings.findViewById(R.id.menuList);
        // The settings list ends with the add row, so count-2 is the question's row and count-3
        // the feeling's; each is opened and switched off.
        for (int above = 2; above <= 3; above++) { // the question's row, then the feeling's just above it
            clickRow(rows, rows.getAdapter().getCount() - above);
            click(next(settings, SettingsCustomizeLogSection.class).findViewById(R.id.onOff_Off));
        }
        View after = fromLogMenuMeal().findViewById(R.id.fragment_container);
        assertNull(find(after, TextView.class, "Did you eat slowly?"));
        assertNull(find(after, TextView.class, "Calm"));
    }

    /**
     * Two clinician changes fetched in one answer are both listed; a section the user turns back on
     * stays on at the next fetch.
     */
    @Test
    public void twoClinicianChangesToTheLogFormAreBothKept() throws Exception {
        int ana = CareEndpoints.linkClinician(server.state(), account, 0);
        // Two separate changes are queued before any fetch, so one notifications answer carries
        // both.
        LessonsEndpoints.changeLogConfiguration(account, ana, Map.of("binged", "false"), List.of(), List.of());
        LessonsEndpoints.changeLogConfiguration(account, ana, Map.of("digestiveProblems", "true"), List.of(), List.of());
        LogConfigurationChanged changed = openNotification(LogConfigurationChanged.class);
        assertEquals(List.of(app.getString(R.string.binged), "OFF", app.getString(R.string.digestive_problems), "ON"),
                StandIn.texts(changed.findViewById(R.id.listView)));
        // Binged is turned back on and the stored notifications are dropped, so the next fetch
        // brings both changes in again.
        app.conf().edit().putBoolean("full_form_enable_bingedSection", true).remove("clinician_notifications_json").apply();
        app.fetchClinicianNotifications();
        idleUntil(() -> app.clinicianNotifications().size() == 2);
        // The re-fetched change that turned binged off must not override the user's choice.
        assertTrue(app.conf().getBoolean("full_form_enable_bingedSection", false));
    }

    /**
     * Home shows every clinician notification in full (an invite and a log-form suggestion); the
     * suggestion holds no section this flavor offers, and its screen says so.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clinicianNotificationsShowInFullAndAnEmptySuggestionSaysSo() throws Exception {
        // An invite plus a suggestion make exactly two notifications for Home.
        CareEndpoints.inviteFromClinician(server.state(), account, 1, null);
        int ana = CareEndpoints.linkClinician(server.state(), account, 0);
        LessonsEndpoints.suggestLogConfiguration(account, ana, Map.of("notOfferedHere", "true"));
        app.fetchClinicianNotifications();
        idleUntil(() -> app.clinicianNotifications().size() == 2);
        // A short idle lets Home lay out the rows before their heights are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView notifications = find(home.findViewById(R.id.topContentHolder), ListView.class, null);
        assertEquals(2, notifications.getChildCount());
        // Both rows fit in the list and the whole list is visible on screen, so nothing is hidden
        // behind a scroll.
        assertTrue(notifications.getChildAt(0).getHeight() + notifications.getChildAt(1).getHeight()
                <= notifications.getHeight());
        Rect shown = new Rect();
        assertTrue("Home shows its notifications without scrolling",
                notifications.getLocalVisibleRect(shown) && shown.height() == notifications.getHeight());

        // The order of the two notifications is not fixed, so the suggestion's row is chosen by
        // its type.
        int suggestionRow = "log_section_config_suggestion".equals(app.clinicianNotifications().get(0).type) ? 0 : 1;
        // The other row's first text names the inviting clinician.
        assertEquals("New link invite: Sam Okafor", StandIn.texts(notifications.getChildAt(1 - suggestionRow)).get(0));
        click(notifications.getChildAt(suggestionRow));
        LogConfigurationSuggestion suggestion = next(home, LogConfigurationSuggestion.class);
        TextView noEntries = suggestion.findViewById(R.id.noEntries);
        // A suggestion whose only section this build does not offer shows the no-entries message.
        assertEquals(View.VISIBLE, noEntries.getVisibility());
        assertEquals(suggestion.getString(R.string.log_configuration_suggestion_no_entries), noEntries.getText().toString());
    }

    private LogConfigurationSuggestion openSuggestion() {
        return openNotification(LogConfigurationSuggestion.class);
    }

    /**
     * Expects the wanted notification to be the only one, or the first, since it always taps row
     * 0.
     */
    private <T extends android.app.Activity> T openNotification(Class<T> screen) {
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        ListView notifications = find(home.findViewById(R.id.topContentHolder), ListView.class, null);
        idleUntil(() -> notifications.getChildCount() > 0);
        click(notifications.getChildAt(0));
        return next(home, screen);
    }

    /** Adds a custom question from the log settings' last row, as a user does. */
    private void addCustomQuestion(int typeButton, String name, String question) {
        // Each call starts from Home through More and Settings, adds one question, and waits for
        // the add screen to close.
        AddCustomQuestionActivity add = openAddCustom();
        click(add.findViewById(typeButton));
        CustomLogQuestionActivity form = next(add, CustomLogQuestionActivity.class);
        type(form, R.id.nameEdit, name);
        type(form, R.id.customQuestionEdit, question);
        click(form.findViewById(R.id.doneButton));
        returnTo(form, add);
        assertTrue(add.isFinishing());
    }

    /** The log settings' last row, where a custom question or feeling is added. */
    private AddCustomQuestionActivity openAddCustom() {
        SettingsCustomizeLogForm settings = fromSettings(SettingsMenu.EntryId.CUSTOMIZE_LOG_FORM, SettingsCustomizeLogForm.class);
        ListView rows = settings.findViewById(R.id.menuList);
        // The add row is always the last row of the log settings list.
        clickRow(rows, rows.getAdapter().getCount() - 1);
        return next(settings, AddCustomQuestionActivity.class);
    }

    /** The latest meal's view, opened from the logs. */
    private MealView openMealView() {
        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        ListView list = find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null);
        // Waits for the two entries that one meal makes, so callers must have logged exactly one
        // meal.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        clickRow(list, 1);
        return next(logs, MealView.class);
    }

    /** The texts of the latest meal's view, opened from the logs. */
    private String shownInView() {
        // Only the rows the ListView has laid out are read; rows without a "text" view are skipped
        // and each text ends with a newline.
        MealView view = openMealView();
        ListView sections = view.findViewById(R.id.listView);
        idleUntil(() -> sections.getChildCount() > 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView text = sections.getChildAt(i).findViewWithTag("text");
            if (text != null) {
                shown.append(text.getText()).append('\n');
            }
        }
        return shown.toString();
    }
}
