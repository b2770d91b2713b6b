/*
 * Feeds push intents straight into GcmIntentService.onHandleWork, one per row of a table of
 * actions. For each, it checks the notification posted under that action's slot, its title, and
 * the intent a tap on it would start. After the loop, a passcode stored in the app's preferences
 * sends a message's tap to EntryActivity instead. A silent push posts nothing and sends a
 * group-chat broadcast. The one service instance and notification manager serve every case, and
 * channels are created before the first push is handled.
 */
package com.teldatia.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teldatia.Application;
import com.teldatia.EntryActivity;
import com.teldatia.linking.ClinicianLinks;
import com.teldatia.logs.modelview.MealView;
import com.teldatia.messages.DirectMessages;
import com.teldatia.messages.TeamMessages;
import com.teldatia.videocall.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message handed to GcmIntentService becomes a notification on its channel's slot
 * whose tap opens the screen the message's action names (the lock screen's entry while a passcode
 * is set); a silent action only tells the running screens.
 */
@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    @Test
    public void eachKindOfPushPostsANotificationOpeningItsScreen() throws InterruptedException {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Channels are set up before any push is handled, so every notification the service posts
        // has its channel in place.
        GcmIntentService.createNotificationChannels(app);
        // The service is created once and its onHandleWork is then called directly rather than
        // enqueued, so each push is handled before the assertions that follow it.
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // action, screen it opens, notification slot of its channel, payload
        Object[][] kinds = {
                {"new_message_from_physician", DirectMessages.class, 6, "physician_id", "12", "physician_name", "Dr Lee"},
                {"new_message_from_sponsor", TeamMessages.class, 6, "physician_id", "4", "physician_name", "Sam"},
                {"new_message_from_supporter", TeamMessages.class, 6, "supporter_id", "5", "supporter_name", "Ann"},
                {"new_team_chat_message", TeamMessages.class, 6},
                {"link_invite", ClinicianLinks.class, 7},
                {"invite_accepted", ClinicianLinks.class, 7},
                {"logs_reviewed", EntryActivity.class, 10},
                {"medication_reminder", EntryActivity.class, 16},
                {"miscellaneous", EntryActivity.class, 17},
                {"new_comment_from_physician", MealView.class, 8, "comment_associated_type", "meal", "comment_associated_id", "31"},
                {"video_call_from_physician", VideoCallActivity.class, 18, "physician_id", "12", "jitsi_room_id", "room-12"},
                {"an_action_this_version_does_not_know", EntryActivity.class, 9},
        };
        // Each row holds the action, the screen class its tap must open, the notification id, then
        // zero or more key/value string pairs for the payload.
        for (Object[] kind : kinds) {
            String action = (String) kind[0];
            Intent push = new Intent();
            push.putExtra("alert", "Alert for " + action);
            push.putExtra("action", action);
            // Payload pairs start at index 3 and step by two. A seven-element row gives i=3 and
            // i=5, two extras; a three-element row adds none.
            for (int i = 3; i < kind.length; i += 2) {
                push.putExtra((String) kind[i], (String) kind[i + 1]);
            }
            service.onHandleWork(push);
            // Under Android's PendingIntent matching, equal request codes with equal intents yield
            // the same PendingIntent, so the pause keeps successive rows from sharing one.
            Thread.sleep(2); // the content intent's request code is the post time in ms

            // Several actions share slots 6 and 7, so the notification is read right after its own
            // push, before the next row overwrites the slot.
            Notification notification = shadowOf(manager).getNotification((Integer) kind[2]);
            assertEquals(action, "Alert for " + action, notification.extras.getString(Notification.EXTRA_TITLE));
            // getSavedIntent returns the Intent the PendingIntent wraps; its component is the
            // screen a tap starts.
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(action, ((Class<?>) kind[1]).getName(), opens.getComponent().getClassName());
            // The action itself is passed on to the opened screen, marked as coming from a
            // notification.
            assertEquals(action, opens.getStringExtra("action"));
            assertTrue(opens.getBooleanExtra("isFromNotification", false));
        }

        // With a passcode set, a message opens the entry (and its lock screen), not the messages.
        app.getSharedPreferences("com.teldatia.preferences", Context.MODE_PRIVATE).edit()
                .putString("lockscreen_passcode", "1234").commit();
        // With the passcode key set in the private preferences file, the service routes this
        // message's tap to the entry screen.
        Intent push = new Intent();
        push.putExtra("alert", "Locked");
        push.putExtra("action", "new_message_from_physician");
        service.onHandleWork(push);
        // Slot 6 now holds this locked message, replacing the one posted in the loop.
        Intent opens = shadowOf(shadowOf(manager).getNotification(6).contentIntent).getSavedIntent();
        assertEquals(EntryActivity.class.getName(), opens.getComponent().getClassName());

        // A silent action posts nothing and tells the running screens.
        int posted = shadowOf(manager).size();
        Intent silent = new Intent();
        silent.putExtra("silent_action", "new_group_chat_message");
        silent.putExtra("group_chat_id", "77");
        service.onHandleWork(silent);
        assertEquals(posted, shadowOf(manager).size());
        // The latest broadcast the application recorded is taken as the one this push caused.
        Intent told = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.teldatia.group_chat_message.new", told.getAction());
        // The string "77" arrives as an int extra under another key, so the service parses
        // group_chat_id; the default 0 would show the extra is missing.
        assertEquals(77, told.getIntExtra("groupChatRef", 0));
    }
}
