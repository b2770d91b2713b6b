package com.teldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.teldatia.accountv2.AccountV2;
import com.teldatia.db.Meal;
import com.teldatia.helpers.LoggingGoalsHelper;
import com.teldatia.jsonmapped.LoggingGoals;
import com.teldatia.messages.ClinicianMessages;
import com.teldatia.home.ExpandableDayStars;
import com.teldatia.linking.ClinicianLinks;
import com.teldatia.logexercise.ExerciseLogEntry;
import com.teldatia.more.MoreMenuActivity;
import com.teldatia.navbar.LogMenuItem;
import com.teldatia.navbar.LogMenuItemType;
import com.teldatia.navbar.NavBar;
import com.teldatia.server.Account;
import com.teldatia.server.CoreEndpoints;
import com.teldatia.server.StandInServer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start from the manifest's launcher routes a new user to the account screen and a
 * signed-in user to Home, whose nav bar and More menu reach the screens they name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application mApp;
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mApp = (Application) RuntimeEnvironment.getApplication();
        mServer = StandIn.startAndPoint(mApp);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void newUserLandsOnAccountScreen() {
        Robolectric.buildActivity(EntryActivity.class).setup();
        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(AccountV2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("behaveAsModalFlow", false));

        // The account screen asks the stand-in about this device and offers create or log in.
        AccountV2 account = Robolectric.buildActivity(AccountV2.class, next).setup().get();
        View login = account.findViewById(R.id.showLoginButton);
        StandIn.idleUntil(() -> login.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, account.findViewById(R.id.showCreateAccountButton).getVisibility());
    }

    @Test
    public void signedInUserLandsOnHomeWithNavBarAndMoreMenu() {
        Account account = StandIn.signIn(mServer, mApp, "kim@example.org");
        CoreEndpoints.addNotification(account, Map.of("type", "comment", "ref", 7, "message", "Nice work today"));

        Robolectric.buildActivity(EntryActivity.class).setup();
        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());

        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        NavBar navBar = home.findViewById(R.id.navBar);
        assertEquals(View.VISIBLE, navBar.getVisibility());

        // The clinician's comment reaches the notification list at the top of Home.
        StandIn.idleUntil(() -> mApp.clinicianNotifications().size() == 1);
        ListView notifications = findListView(home.findViewById(R.id.topContentHolder));
        StandIn.idleUntil(() -> notifications.getAdapter().getCount() == 1);

        // Each tab of the nav bar opens its screen.
        assertTabOpens(navBar.findViewById(R.id.connect_nav_bar_item), ClinicianLinks.class);
        assertTabOpens(navBar.findViewById(R.id.message_nav_bar_item), ClinicianMessages.class);
        ViewGroup tabs = navBar.findViewById(R.id.nav_bar_items);
        Intent more = assertTabOpens(tabs.getChildAt(tabs.getChildCount() - 1), MoreMenuActivity.class);
        View plus = navBar.findViewById(R.id.large_nav_bar_item);
        StandIn.click(plus);
        assertTrue(navBar.isLogMenuVisible());

        // The log menu offers the log types, and each one that is a screen opens it.
        ViewGroup typeMenu = navBar.findViewById(R.id.log_type_menu);
        int logTypes = 0;
        LogMenuItem exercise = null;
        for (int i = 0; i < typeMenu.getChildCount(); i++) {
            if (!(typeMenu.getChildAt(i) instanceof LogMenuItem)) {
                continue;
            }
            LogMenuItem item = (LogMenuItem) typeMenu.getChildAt(i);
            // Goals ask the server first, and thoughts offer two kinds of log: both open later.
            LogMenuItemType type = item.getType();
            exercise = type == LogMenuItemType.EXERCISE ? item : exercise;
            if (item.getVisibility() != View.VISIBLE || type.getIntent(home) == null
                    || type == LogMenuItemType.GOALS || type == LogMenuItemType.THOUGHTS) {
                continue;
            }
            if (!navBar.isLogMenuVisible()) {
                StandIn.click(plus);
            }
            StandIn.click(item);
            Intent started = shadowOf(mApp).getNextStartedActivity();
            assertNotNull(item.getType() + " opens nothing", started);
            assertNotNull(item.getType() + " names an undeclared screen", started.resolveActivity(mApp.getPackageManager()));
            logTypes++;
        }
        assertTrue("the log menu lists too few log types", logTypes >= 5);

        // Exercise asks for the day first; no label is left unformatted.
        StandIn.click(plus);
        assertEquals(mApp.getString(R.string.exercise), StandIn.texts(exercise).get(0));
        assertFalse(StandIn.texts(navBar).toString().contains("%"));
        StandIn.click(exercise);
        StandIn.click(navBar.findViewById(R.id.yesterday));
        assertEquals(ExerciseLogEntry.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

        // A day of the week opens the menu to log what is missing on it.
        StandIn.click(((ExpandableDayStars) home.findViewById(R.id.expandableDayStars)).getDayStar(0));
        assertEquals(View.VISIBLE, navBar.findViewById(R.id.back_log_menu).getVisibility());

        // Every row of the More menu opens a declared screen of the app.
        MoreMenuActivity menu = Robolectric.buildActivity(MoreMenuActivity.class, more).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_list);
        PackageManager pm = mApp.getPackageManager();
        int items = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                continue;
            }
            StandIn.click(StandIn.row(list, i));
            Intent started = shadowOf(mApp).getNextStartedActivity();
            assertNotNull("row " + i + " names an undeclared screen", started.resolveActivity(pm));
            items++;
        }
        assertTrue(items > 20);
    }

    /**
     * Home's days run back from today: a weekday needs one main meal, a weekend day nothing, and
     * today's meal ticks the first star, even when the stars' task runs as soon as it is started.
     */
    @Test
    public void homeDaysRunBackFromToday() {
        LoggingGoals goals = new LoggingGoals();
        goals.weekdayMainMeals = 1;
        new LoggingGoalsHelper(mApp).saveToCache(goals);
        Meal meal = new Meal(mApp.db(), mApp.dbCryptoKey(), 1, 0, new Date());
        meal.setValue("is_main_meal", true);
        meal.saveToDB();

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ExpandableDayStars stars = new ExpandableDayStars(mApp,
                Robolectric.buildAttributeSet().addAttribute(R.attr.dayStarsMode, "backlog").build());
        shadowOf(Looper.getMainLooper()).idle();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            boolean done = i == 0 || weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY;
            assertEquals("star " + i, done, stars.getDayStar(i).isSelected());
            day.add(Calendar.DATE, -1);
        }
    }

    private Intent assertTabOpens(View tab, Class<?> screen) {
        StandIn.click(tab);
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
