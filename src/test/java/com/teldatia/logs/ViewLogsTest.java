/*
 * Seeds the test server's account with logs and comments, syncs the app with it, and then drives
 * the logs screen through the helpers inherited from LoggingFlow. serverLog and the inline comment
 * maps write the server-side records under the account lock, and sync waits for the app's pull to
 * report success. rowsOf selects a filter tab, waits for its load, and reduces the list to the ids
 * of the logs it shows. Each test then opens a log, the exchanges feed or the calendar and asserts
 * both what is shown and what the server received back.
 */
package com.teldatia.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LogEntry;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Comment;
import com.teldatia.exchangefeed.ExchangesFeed;
import com.teldatia.logs.modelview.CommentEntry;
import com.teldatia.logs.modelview.ThoughtView;
import com.teldatia.util.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The logs on the server reach the logs screen, each filter tab lists the logs it is
 * about, one log opens with the team's comment, and a comment added there reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewLogsTest extends LoggingFlow {

    /**
     * Builds one server model from alternating name/value arguments and returns its freshly
     * allocated id. For example, ("name", "Walk", "duration_minutes", "30") becomes the attributes
     * {name=Walk, duration_minutes=30}. An odd argument count makes attributes[i + 1] run past the
     * array end, and a non-String name fails the cast.
     */
    private long serverLog(String type, String localtime, Object... attributes) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < attributes.length; i += 2) {
            values.put((String) attributes[i], attributes[i + 1]);
        }
        LinkedHashMap<String, Object> model = new LinkedHashMap<>();
        long id = server.state().nextId();
        model.put("type", type);
        model.put("id", id);
        model.put("localtime", localtime);
        model.put("attributes", values);
        // Takes the same account lock that every other read and write of account in these tests
        // takes.
        synchronized (account) {
            account.models.add(model);
        }
        return id;
    }

    private void sync() {
        // A one-element array lets the callback lambda set a flag that the wait below can poll,
        // because a plain local captured by a lambda must be effectively final.
        boolean[] done = {false};
        app.syncWithServer((success, changes) -> done[0] = success);
        // Only a successful sync sets the flag, so a failed sync leaves this wait polling a value
        // that never turns true.
        idleUntil(() -> done[0]);
    }

    /** The ids of the logs a tab lists. */
    private Set<Long> rowsOf(ViewLogs logs, ListView list, String tab) {
        // The throbber check waits for the tab's load to finish, so the adapter is read only after
        // the new rows are in place.
        logs.selectTab(tab);
        idleUntil(() -> logs.findViewById(R.id.throbber).getVisibility() != View.VISIBLE);
        Set<Long> rows = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            BaseModel model = ((ViewLogs.Entry) list.getAdapter().getItem(i)).model;
            // Entries without a model and comment entries are skipped, so only log ids are
            // collected. Because the result is a set, order and repeats do not affect the
            // comparisons made by the callers.
            if (model != null && model.modelType() != BaseModel.ModelType.COMMENTS) {
                rows.add((long) model.rrId());
            }
        }
        return rows;
    }

    /** Opens the first thought the thoughts tab lists. */
    private ThoughtView openThought(ViewLogs logs, ListView list) {
        // Called only to select the thoughts tab and wait for it to load; the returned ids are not
        // used.
        rowsOf(logs, list, "thoughts");
        int thoughtRow = 0;
        // Scans for the first isolated-thought row, so the tab must list at least one thought.
        while (((ViewLogs.Entry) list.getAdapter().getItem(thoughtRow)).model == null
                || ((ViewLogs.Entry) list.getAdapter().getItem(thoughtRow)).model.modelType() != BaseModel.ModelType.ISOLATED_THOUGHTS) {
            thoughtRow++;
        }
        clickRow(list, thoughtRow);
        return next(logs, ThoughtView.class);
    }

    private static Set<Long> set(Long... ids) {
        return new HashSet<>(List.of(ids));
    }

    @Test
    public void filtersListTheirLogsAndCommentsGoBothWays() {
        // Each log carries the attributes one or more tabs select on. Soup is binged, flagged and
        // has a feelings value; salad has thoughts, an urge and coping; the thought is plain; the
        // walk is exercise.
        long soup = serverLog("meal", "2024-03-04 08:00:00", "food_and_drink", "Soup", "binged", true,
                "flagged", true, "feelings_value", 3);
        long salad = serverLog("meal", "2024-03-04 12:00:00", "food_and_drink", "Salad", "thoughts", "Felt calm",
                "urge_to_binge_value", "5", "urge_to_binge_scale", 0.5, "coping_tactics_used", true);
        long thoughtId = serverLog("thought", "2024-03-05 09:00:00", "thoughts", "Busy day");
        long walk = serverLog("sd_exercise", "2024-03-05 18:00:00", "name", "Walk", "duration_minutes", "30");
        // A comment with no from_patient flag that is tied to the thought through associated_type
        // and associated_id.
        LinkedHashMap<String, Object> teamComment = new LinkedHashMap<>();
        teamComment.put("id", server.state().nextId());
        teamComment.put("text", "Well noticed");
        teamComment.put("local_time", "2024-03-05 10:00:00");
        teamComment.put("associated_type", "thought");
        teamComment.put("associated_id", thoughtId);
        teamComment.put("author_name", "Dr. Lee");
        synchronized (account) {
            account.comments.add(teamComment);
        }
        // A single sync pulls all four logs and the comment before the screen opens.
        sync();

        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        ListView list = find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null);
        // The allLogs tab lists all four logs, and each tab below lists only the logs whose
        // attributes match it. For example, thoughts lists both the salad, which has a thoughts
        // text, and the thought itself.
        assertEquals(set(soup, salad, thoughtId, walk), rowsOf(logs, list, "allLogs"));
        assertEquals(set(soup), rowsOf(logs, list, "disordered"));
        assertEquals(set(soup), rowsOf(logs, list, "flagged"));
        assertEquals(set(salad), rowsOf(logs, list, "coping"));
        assertEquals(set(salad, thoughtId), rowsOf(logs, list, "thoughts"));
        assertEquals(set(soup, salad), rowsOf(logs, list, "feelings"));
        assertEquals(set(salad), rowsOf(logs, list, "urges"));
        assertEquals(set(walk), rowsOf(logs, list, "exercise"));
        // The goals tab is only selected and waited on; none of the seeded logs is expected there,
        // and its rows are not compared.
        rowsOf(logs, list, "goals");

        // The thought opens with the team's comment; the patient answers.
        ThoughtView view = openThought(logs, list);
        ListView sections = view.findViewById(R.id.listView);
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < sections.getAdapter().getCount(); i++) {
            // The thought view's list mixes section rows with comment rows; only the CommentEntry
            // rows are read.
            if (sections.getAdapter().getItem(i) instanceof CommentEntry) {
                comments.add(((CommentEntry) sections.getAdapter().getItem(i)).getComment().text());
            }
        }
        assertEquals(List.of("Well noticed"), comments);

        click(view.findViewById(R.id.commentButton));
        type(view, R.id.commentText, "Thanks, it helped");
        click(view.findViewById(R.id.sendCommentButton));
        // Waits until the view's model holds the team comment plus the new one, which shows the
        // send round-trip has finished.
        idleUntil(() -> view.getBaseModel().comments().size() == 2);
        synchronized (account) {
            // Index 1 is the comment the app sent, because the team comment was added at index 0
            // before the sync.
            Map<String, Object> sent = account.comments.get(1);
            assertEquals("Thanks, it helped", sent.get("text"));
            assertEquals("thought", sent.get("associated_type"));
            // Read through Number so the id compares equal whichever integer width the server
            // record holds.
            assertEquals(thoughtId, ((Number) sent.get("associated_id")).longValue());
        }
        Comment answer = view.getBaseModel().comments().get(1);
        assertTrue(answer.isFromPatient());
        assertEquals("Thanks, it helped", answer.text());
    }

    /** The user's own comment on a log opens in the edit bar; an emptied edit is not sent, an edit replaces it. */
    @Test
    public void ownCommentIsEdited() {
        // Seeds one thought and, below it, a comment on it flagged as the patient's own, which the
        // view treats as editable.
        long thoughtId = serverLog("thought", "2024-03-05 09:00:00", "thoughts", "Busy day");
        LinkedHashMap<String, Object> own = new LinkedHashMap<>();
        long ownId = server.state().nextId();
        own.put("id", ownId);
        own.put("text", "Felt tired");
        own.put("local_time", "2024-03-05 10:00:00");
        own.put("associated_type", "thought");
        own.put("associated_id", thoughtId);
        own.put("from_patient", true);
        own.put("from_caller", true);
        synchronized (account) {
            account.comments.add(own);
        }
        sync();

        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        ThoughtView view = openThought(logs, find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null));
        ListView sections = view.findViewById(R.id.listView);
        int row = 0;
        // Finds the first comment row so the click below opens its edit bar, pre-filled with the
        // stored text.
        while (!(sections.getAdapter().getItem(row) instanceof CommentEntry)) {
            row++;
        }
        clickRow(sections, row);
        assertEquals("Felt tired", ((EditText) view.findViewById(R.id.editCommentText)).getText().toString());

        // The add_comment request count is taken before the blank save, so an unchanged count
        // proves that nothing was sent.
        int before = count("add_comment");
        type(view, R.id.editCommentText, " ");
        click(view.findViewById(R.id.saveEditCommentButton));
        assertEquals(before, count("add_comment"));
        type(view, R.id.editCommentText, "Felt tired, rested after lunch");
        click(view.findViewById(R.id.saveEditCommentButton));
        // The edit replaces the comment rather than adding one, so the list still holds a single
        // comment, now with the new text.
        idleUntil(() -> view.getBaseModel().comments().size() == 1
                && view.getBaseModel().comments().get(0).text().equals("Felt tired, rested after lunch"));
        // The edit bar closes once the edit has been saved.
        assertTrue(!view.findViewById(R.id.editCommentBar).isShown());
        synchronized (account) {
            assertEquals("Felt tired, rested after lunch", account.comments.get(1).get("text"));
            // The edit reaches the server as a second comment record that names the original
            // through replaces_comment_id.
            assertEquals(ownId, ((Number) account.comments.get(1).get("replaces_comment_id")).longValue());
        }
    }

    /** Exchanges logged with two meals reach the exchanges feed, opened from the logs screen's selector, with the team's note on the day. */
    @Test
    public void exchangesOfTwoMealsShowInTheFeed() {
        // Each pass opens a new meal form, adds one exchange from the first exchange row, names
        // the food, saves, and waits until no meal is left unsaved locally.
        giveFruitExchange(true);
        for (String food : List.of("Apple", "Pear")) {
            LogEntry entry = fromLogMenuMeal();
            View form = entry.findViewById(R.id.fragment_container);
            click(exchangesShown(form).getChildAt(0).findViewById(R.id.add_button));
            find(form, EditText.class, null).setText(food);
            click(find(form, Button.class, entry.getString(R.string.save)));
            idleUntil(() -> BaseModel.getUnsavedItems(app, BaseModel.ModelType.MEALS).isEmpty());
        }
        // Both meals must reach the server before the feed is checked.
        idleUntil(() -> models("meal").size() == 2);
        // The exchange added to the second meal is checked in its JSON attribute as a plain string
        // match.
        assertTrue(String.valueOf(attributes(models("meal").get(1)).get("exchanges_consumed_json")).contains("\"value\":1"));
        Calendar today = Calendar.getInstance();
        // The six-argument set does not clear milliseconds, so a current time of 12:34:56.789
        // becomes 00:00:00.789. The division by 1000 below drops the .789, which yields today's
        // midnight in epoch seconds as the exchange grid comment's associated_id.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), 0, 0, 0);
        synchronized (account) {
            account.comments.add(new LinkedHashMap<>(Map.of("id", server.state().nextId(), "text", "Good day",
                    "local_time", "2024-03-05 10:00:00", "associated_type", "exchange_grid",
                    "associated_id", today.getTimeInMillis() / 1000, "author_name", "Dr. Lee")));
        }
        sync();

        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        click(logs.findViewById(R.id.exchanges_radio_button));
        ExchangesFeed feed = next(logs, ExchangesFeed.class);
        RecyclerView rows = feed.findViewById(R.id.recycler_view);
        // Waits until the feed adapter exists and has two rows, since it fills asynchronously
        // after the screen opens.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        List<String> shown = StandIn.texts(StandIn.row(rows, 1));
        // Row 1 must show the Fruit exchange with a total of 2, one from each meal, and the grid
        // note prefixed by its author's name.
        assertTrue(shown.toString(), shown.contains("Fruit") && shown.contains("2") && shown.contains("Dr. Lee: Good day"));
    }

    /** The cell of a day of the month a calendar row shows ("04"). */
    private static View dayCell(View month, String day) {
        // Assumes the day's TextView sits two levels below the cell that takes clicks and holds
        // the mark image.
        return (View) find(month, TextView.class, day).getParent().getParent();
    }

    /**
     * Logs of two days from the server mark both days of their month on the calendar (reached
     * through the exchanges feed's Calendar choice), with the streak and the time logging; a
     * marked day tells its logs, a weekly review's day its week, an empty day answers nothing.
     */
    @Test
    public void calendarMarksTheLoggedDaysAndTellsTheirLogs() {
        // The logs fall on the 4th, 5th and 7th, so the 4th and 5th make the longest streak of 2
        // days and three days are logged in all.
        serverLog("meal", "2024-03-04 08:00:00", "meal_name", "Breakfast", "food_and_drink", "Soup");
        serverLog("thought", "2024-03-05 09:00:00", "thoughts", "Busy day");
        serverLog("goal_set_review", "2024-03-07 10:00:00");
        sync();

        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        click(logs.findViewById(R.id.exchanges_radio_button));
        ExchangesFeed feed = next(logs, ExchangesFeed.class);
        click(feed.findViewById(R.id.calendar_radio_button));
        // The feed's Calendar choice returns control to the logs screen, which is then expected to
        // open LogCalendar.
        returnTo(feed, logs);
        LogCalendar calendar = next(logs, LogCalendar.class);
        idleUntil(() -> calendar.findViewById(R.id.throbber).getVisibility() != View.VISIBLE);
        // GregorianCalendar months are zero-based, so 2 is March. The +1 counts the first logged
        // day itself, so a first log six days back gives "Time logging: 7 days".
        int days = DateHelper.daysAgo(new GregorianCalendar(2024, 2, 4).getTime()) + 1;
        assertEquals(List.of("Longest streak: 2 days", "Time logging: " + days + " days"),
                StandIn.texts(calendar.findViewById(R.id.propaganda)));
        RecyclerView months = calendar.findViewById(R.id.recycler_view);
        // The newest month is the adapter's last row, so the months row for March is read from the
        // end.
        View march = StandIn.row(months, months.getAdapter().getItemCount() - 1);
        assertEquals(List.of("March 2024", "3 days logged"), StandIn.texts(march).subList(0, 2));
        for (String day : List.of("04", "05", "06")) {
            ImageView mark = dayCell(march, day).findViewById(R.id.image_background);
            // The 4th and 5th must carry a mark drawable and the 6th must not. The day string is
            // the assertion message.
            assertEquals(day, !day.equals("06"), mark.getDrawable() != null);
        }

        click(dayCell(march, "06"));
        // Tapping the unlogged 6th must show no toast at all.
        assertNull(ShadowToast.getLatestToast());
        click(dayCell(march, "04"));
        List<String> told = StandIn.texts(ShadowToast.getLatestToast().getView());
        assertEquals("Mon Mar 4", told.get(0));
        // The toast for the 4th lists its date and then each log, with its time first and the
        // meal's name last.
        assertTrue(told.toString(), told.get(1).startsWith("8:00") && told.get(1).endsWith(" Breakfast"));
        // The 7th is reached as the next sibling of the 6th within its week row.
        ViewGroup week = (ViewGroup) dayCell(march, "06").getParent();
        click(week.getChildAt(week.indexOfChild(dayCell(march, "06")) + 1)); // the 7th shows its review's check
        assertEquals(List.of("Week 1 review"), StandIn.texts(ShadowToast.getLatestToast().getView()));
    }
}
