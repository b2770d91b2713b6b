package com.teldatia.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.programgoalsskills.ProgramGoalsAndSkillsWeek;
import com.teldatia.programgoalsskills.ProgramGoalsReview;
import com.teldatia.programgoalsskills.manage.EditProgramCheckinsTimes;
import com.teldatia.programgoalsskills.manage.ManageProgramSkillsAndGoals;
import com.teldatia.programgoalsskills.manage.PickFromProgramTemplates;
import com.teldatia.server.CoreEndpoints;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 39: a program of goals and skills picked (not without a choice) and tuned, its check-in
 * times set, its week shown, a clinical goal and meal logging goals set in Manage goals, and the
 * day's goals reviewed.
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
        idle();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewWithTag("goalName");
            if (name != null) {
                text.append(name.getText()).append('|');
            }
        }
        return text.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickAndTuneAProgramThenManageAndReviewGoals() {
        ManageProgramSkillsAndGoals manage = fromMoreMenu(R.string.weekly_skills_and_goals, ManageProgramSkillsAndGoals.class);
        idleUntil(() -> manage.findViewById(R.id.noProgramView).getVisibility() == View.VISIBLE);
        click(manage.findViewById(R.id.chooseAProgramButton));
        PickFromProgramTemplates pick = next(manage, PickFromProgramTemplates.class);
        click(pick.findViewById(R.id.done_button));
        assertFalse(pick.isFinishing());
        RadioButton bodyImage = find(pick.findViewById(R.id.radio_group), RadioButton.class, "Body image");
        bodyImage.setChecked(true);
        click(pick.findViewById(R.id.done_button));
        returnTo(pick, manage);
        idleUntil(() -> manage.findViewById(R.id.hasModuleView).getVisibility() == View.VISIBLE);

        find(manage.findViewById(R.id.goals_container), CheckBox.class, "Wear comfortable clothes").setChecked(false);
        idleUntil(() -> Boolean.FALSE.equals(weekOneGoals().get(1).get("checked")));

        // Check-in times: Tuesday alone, at the time kept before.
        click(manage.findViewById(R.id.editCheckinTimesButton));
        EditProgramCheckinsTimes times = next(manage, EditProgramCheckinsTimes.class);
        ViewGroup days = times.findViewById(R.id.checkboxContainer);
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
        assertEquals(app.getString(R.string.notification_new_week_of_goals), StandIn.texts(notes.getChildAt(0)).get(0));
        click(notes.getChildAt(0));
        ProgramGoalsAndSkillsWeek week = next(home, ProgramGoalsAndSkillsWeek.class);
        ListView weekList = week.findViewById(R.id.listView);
        idleUntil(() -> weekList.getAdapter() != null);
        String shown = rowsText(weekList);
        assertTrue(shown, shown.contains("No body checking for a day"));
        assertFalse(shown, shown.contains("Wear comfortable clothes"));

        // Manage goals: a clinical goal and the meals to log each day.
        ManageGoals goals = fromMoreMenu(R.string.menu_item_goals, ManageGoals.class);
        idleUntil(() -> goals.<ListView>findViewById(R.id.clinicalGoalsListView).getAdapter() != null);
        click(goals.findViewById(R.id.addClinicalGoalButton));
        AlertDialog add = (AlertDialog) dialog();
        find(add.getWindow().getDecorView(), EditText.class, null).setText("Eat dessert twice a week");
        click(add.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> goals.<ListView>findViewById(R.id.clinicalGoalsListView).getAdapter().getCount() == 1);
        ((RadioGroup) goals.findViewById(R.id.selector)).check(R.id.selector_logging);
        RadioGroup weekdayMeals = goals.findViewById(R.id.weekdayMainMealOpts);
        weekdayMeals.check(find(weekdayMeals, RadioButton.class, "2").getId());
        idleUntil(() -> data("review.loggingGoals") != null
                && Integer.valueOf(2).equals(((Map<String, Object>) data("review.loggingGoals")).get("weekday_main_meals")));

        click(goals.findViewById(R.id.selector_clinical)); // Review goals sits with the clinical goals
        click(goals.findViewById(R.id.reviewGoalsButton));
        idleUntil(() -> shadowOf(goals).peekNextStartedActivity() != null);
        ProgramGoalsReview review = next(goals, ProgramGoalsReview.class);
        WebView intro = review.findViewById(R.id.introWebView);
        shadowOf(intro).getWebViewClient().onPageFinished(intro, null); // its intro page has loaded
        click(review.findViewById(R.id.nextButton));
        assertEquals("Please pick an option", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        ((RadioGroup) review.findViewById(R.id.goalContainer).findViewWithTag("progressOptions")).check(R.id.progressOption2);
        click(review.findViewById(R.id.nextButton));
        idleUntil(() -> !models("goal_set_review").isEmpty());
        List<Map<String, Object>> logged = models("goal_set_review");
        assertEquals(1, logged.size());
        Map<String, Object> first = ((List<Map<String, Object>>) attributes(logged.get(0)).get("goal_reviews")).get(0);
        assertEquals("No body checking for a day", first.get("name"));
        assertNotNull(first.get("progress_text"));
    }
}
