/*
 * Seeds the fake server with logs from a second account and from the signed-in one, opens the
 * community feed from the More menu, and checks rows read straight from its adapter. addLog builds
 * a server model with a type, a fresh id, a local time set back by a given number of milliseconds
 * and an optional meal name. text builds one row through getView and returns the text of one of
 * its TextViews.
 */
package com.teldatia.community;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatia.CommunityActivityFeed;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.Account;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The community feed lists everyone's logs newest first, the user's own as "You" and
 * others under the nickname they share; a refresh brings the logs made since on top.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest extends LoggingFlow {

    @Test
    public void feedShowsEveryonesLogsAndRefreshBringsNewOnes() {
        Account sam = server.state().createAccount("sam@example.org", "hash");
        // The account is locked while its settings map is changed, as addLog locks it when adding
        // models.
        synchronized (sam) {
            // The nickname set here is the alias the feed shows for this account's logs.
            sam.get("settings.pair_up", LinkedHashMap::new).put("pair_up_nickname", "Sam");
        }
        addLog(sam, "meal", "Lunch", 3600_000);
        addLog(account, "thought", null, 600_000);

        CommunityActivityFeed feed = fromMoreMenu(MoreMenuItemType.ACTIVITY.getText(app), CommunityActivityFeed.class);
        ListView list = feed.findViewById(R.id.listView);
        // No row is read until the adapter exists and reports three rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("You", text(list, 0, R.id.alias));
        assertEquals("Logged a thought", text(list, 0, R.id.primaryDescription));
        assertEquals("Sam", text(list, 1, R.id.alias));
        assertEquals("Lunch", text(list, 1, R.id.secondaryDescription));
        // The meal was set 3,600,000 ms back, which is one hour, so its label reads one hour ago.
        assertEquals("1 hour ago", text(list, 1, R.id.timeAgoLabel));

        // A log 0 ms old is newer than every seeded log, so after the refresh it must sit at
        // position 0 and the count grows to four.
        addLog(sam, "water_log", null, 0);
        feed.onRefresh();
        idleUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("Sam", text(list, 0, R.id.alias));
        assertEquals("Logged a water", text(list, 0, R.id.primaryDescription));
    }

    private void addLog(Account a, String type, String mealName, long msAgo) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        if (mealName != null) {
            attributes.put("meal_name", mealName);
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("type", type);
        model.put("id", server.state().nextId());
        // Locale.US keeps the digits and pattern the same on any device locale; the time is
        // formatted in the default time zone.
        model.put("localtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - msAgo)));
        model.put("attributes", attributes);
        synchronized (a) {
            a.models.add(model);
        }
    }

    private static String text(ListView list, int position, int id) {
        // Passing null as convertView makes the adapter build a fresh row, so rows not on screen
        // can be read too.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
