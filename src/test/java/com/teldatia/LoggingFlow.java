package com.teldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.logs.LogExchangesListView;
import com.teldatia.navbar.LogMenuItem;
import com.teldatia.navbar.LogMenuItemType;
import com.teldatia.server.Account;
import com.teldatia.server.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the logging tests share: a signed-in user started from the launcher to Home, the stand-in
 * server the app talks to, and ways to follow the app from screen to screen.
 */
public abstract class LoggingFlow {
    protected Application app;
    protected StandInServer server;
    protected Account account;
    protected Home home;

    @Before
    public void startSignedIn() throws Exception {
        app = (Application) RuntimeEnvironment.getApplication();
        server = StandIn.startAndPoint(app);
        account = StandIn.signIn(server, app, "lee@example.org");
        Robolectric.buildActivity(EntryActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(Home.class, next).setup().get();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Requests still out are answered first: a failure from a stopped server would reach the next test. */
    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /** Opens the screen the intent names, as the screen that sent it would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen to open", intent);
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that from last asked for, from the very intent it sent. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(open(intent));
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    protected void returnTo(Activity child, Activity parent) {
        idleUntil(child::isFinishing); // a child that saves to the server finishes when it answers
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected void click(View v) {
        StandIn.click(v);
        idle();
    }

    /** Runs the main looper until done holds, while requests go to the stand-in and back. */
    protected static void idleUntil(BooleanSupplier done) {
        StandIn.idleUntil(done);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many times the app posted to the endpoint. */
    protected int count(String path) {
        int n = 0;
        for (String line : server.state().logLines()) {
            if (line.equals("POST /rr_patient/" + path)) {
                n++;
            }
        }
        return n;
    }

    /** Waits until every request sent so far has been answered and its answer handled. */
    protected static void settle() {
        StandIn.settle();
    }

    /** Waits until the app has posted to the endpoint once more than before, and got the answer. */
    protected void awaitRequest(String path, int before) {
        idleUntil(() -> count(path) > before);
        // The stand-in logs a call before handling it: give it and the answer a moment more.
        long end = System.currentTimeMillis() + 250;
        idleUntil(() -> System.currentTimeMillis() > end);
        idle();
    }

    /** Waits until the stand-in holds n models of the type, and returns them. */
    protected List<Map<String, Object>> awaitModels(String type, int n) {
        idleUntil(() -> models(type).size() >= n);
        return models(type);
    }

    /** The account's models of a type on the stand-in. */
    protected List<Map<String, Object>> models(String type) {
        List<Map<String, Object>> models = new ArrayList<>();
        synchronized (account) {
            for (Map<String, Object> model : account.models) {
                if (type.equals(model.get("type"))) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> attributes(Map<String, Object> model) {
        return (Map<String, Object>) model.get("attributes");
    }

    /** The first view of the type under root whose text is text (any text when null). */
    protected static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && root.isShown()
                && (text == null || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps row i of a list on the row the list shows, as a user does. */
    protected void clickRow(android.widget.ListView list, int i) {
        click(StandIn.row(list, i));
    }

    /** Opens a screen as a user does from Home: the nav bar's More tab, then the menu's row titled title. */
    protected <T extends Activity> T fromMoreMenu(int title, Class<T> screen) {
        return fromMoreMenu(app.getString(title), screen);
    }

    protected <T extends Activity> T fromMoreMenu(String title, Class<T> screen) {
        ViewGroup tabs = home.findViewById(R.id.nav_bar_items);
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        com.teldatia.more.MoreMenuActivity more = next(home, com.teldatia.more.MoreMenuActivity.class);
        RecyclerView menu = more.findViewById(R.id.menu_list);
        int i = 0;
        while (find(StandIn.row(menu, i), TextView.class, title) == null) {
            i++;
        }
        click(StandIn.row(menu, i));
        return next(more, screen);
    }

    /** Opens a screen as a user does from the More menu's Settings: the settings row of id. */
    protected <T extends Activity> T fromSettings(SettingsMenu.EntryId id, Class<T> screen) {
        SettingsMenu menu = fromMoreMenu(R.string.menu_item_settings, SettingsMenu.class);
        ListView rows = menu.findViewById(R.id.menuList);
        int i = 0;
        while (((SettingsMenu.Entry) rows.getAdapter().getItem(i)).getEntryId() != id) {
            i++;
        }
        click(StandIn.row(rows, i));
        return next(menu, screen);
    }

    /** Taps Home's nav bar "+" and then the log menu's entry of type, as a user starts a log. */
    protected void fromLogMenu(LogMenuItemType type) {
        click(home.findViewById(R.id.large_nav_bar_item));
        ViewGroup menu = home.findViewById(R.id.log_type_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof LogMenuItem && ((LogMenuItem) menu.getChildAt(i)).getType() == type) {
                click(menu.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("the log menu has no " + type);
    }

    /** Opens the meal log from Home's nav bar log menu, as a user logs a meal. */
    protected LogEntry fromLogMenuMeal() {
        fromLogMenu(LogMenuItemType.MEAL);
        return next(home, LogEntry.class);
    }

    /** The account's one exchange, Fruit, 3 a day, as a daily goal or meal by meal. */
    protected void giveFruitExchange(boolean dailyGoal) {
        synchronized (account) {
            account.data.put("care.exchangeConfig", Map.of("is_enabled", true, "is_type_daily_goal", dailyGoal,
                    "daily_exchange_targets", List.of(Map.of("name", "Fruit", "is_fluid_exchange", false,
                            "is_enabled", true, "target", 3))));
        }
    }

    /** The meal form's exchanges, once they show. */
    protected static LogExchangesListView exchangesShown(View form) {
        idleUntil(() -> find(form, LogExchangesListView.class, null) != null
                && find(form, LogExchangesListView.class, null).getChildCount() > 0);
        return find(form, LogExchangesListView.class, null);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", d != null && d.isShowing());
        return d;
    }
}
