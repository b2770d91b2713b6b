package com.teldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.teldatia.lock.LockScreen;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.StandInServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A passcode set in the lock screen settings is asked for once the app was in the
 * background; a wrong one is refused, the right one lets the user back in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLockTest {
    private Application mApp;
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mApp = (Application) RuntimeEnvironment.getApplication();
        mServer = StandIn.startAndPoint(mApp);
        // Status 2 is the signed-in status that StandIn.signIn also leaves, so Home opens without
        // routing to the account screen.
        mApp.setAccountV2Status(2);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void passcodeIsAskedForAfterBackgroundAndWrongOneRefused() {
        // The settings menu's passcode row opens the lock screen settings.
        SettingsMenu menu = Robolectric.buildActivity(SettingsMenu.class, MoreMenuItemType.SETTINGS.getIntent(mApp)).setup().get();
        ListView rows = menu.findViewById(R.id.menuList);
        int row = 0;
        // Scans adapter positions from 0 until the entry whose id is PASSCODE; StandIn.row then
        // scrolls that position onto the screen.
        while (((SettingsMenu.Entry) rows.getAdapter().getItem(row)).getEntryId() != SettingsMenu.EntryId.PASSCODE) {
            row++;
        }
        StandIn.click(StandIn.row(rows, row));
        Intent opened = shadowOf(menu).getNextStartedActivity();
        SettingsLockScreen settings = Robolectric.buildActivity(SettingsLockScreen.class, opened).setup().get();
        // The repeat field stays hidden until the lock is switched on, so switching it on must
        // come before typing.
        assertFalse("no passcode is asked for while the lock is off", settings.findViewById(R.id.repeatEdit).isShown());
        StandIn.click(settings.findViewById(R.id.onOffSwitch_On));
        ((EditText) settings.findViewById(R.id.passcodeEdit)).setText("2580");
        ((EditText) settings.findViewById(R.id.repeatEdit)).setText("2580");
        StandIn.click(settings.findViewById(R.id.saveButton));
        assertTrue(settings.isFinishing());
        assertTrue(mApp.hasPasscodeLock());

        // Home is used, then the app goes to the background for longer than a screen change.
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        // Drops the activities Home's setup started, so the next started activity is the one
        // caused by coming back.
        shadowOf(mApp).clearNextStartedActivities();
        home.pause().stop();
        // Advances the main looper's clock five seconds while Home is stopped, so the restart
        // counts as a return from the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        home.restart().start().resume();

        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), next.getComponent().getClassName());
        LockScreen lock = Robolectric.buildActivity(LockScreen.class, next).setup().get();
        EditText entry = lock.findViewById(R.id.edit_text);
        assertTrue("the keyboard types into the passcode", entry.isFocused());

        // Typing four digits triggers the check at once: a wrong code shows the message, empties
        // the field and keeps the lock required.
        entry.setText("1111");
        assertEquals(View.VISIBLE, lock.findViewById(R.id.incorrect_message).getVisibility());
        assertEquals("", entry.getText().toString());
        assertFalse(lock.isFinishing());
        assertTrue(mApp.showLockScreen());

        // The saved code finishes the lock screen and clears the Application's lock flag.
        entry.setText("2580");
        assertTrue(lock.isFinishing());
        assertFalse(mApp.showLockScreen());
    }
}
