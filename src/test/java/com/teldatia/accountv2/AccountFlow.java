package com.teldatia.accountv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.Application;
import com.teldatia.EntryActivity;
import com.teldatia.StandIn;
import com.teldatia.server.Account;
import com.teldatia.server.StandInServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What the account tests share: the stand-in server the app is pointed at, a way to follow the
 * app from screen to screen (each screen a real activity started from the intent the one before
 * it sent, results handed back the same way), and the other install (another device) that made
 * accounts before this one.
 */
public abstract class AccountFlow {
    protected static final String PASSWORD = "correct horse";
    protected static final ObjectMapper MAPPER = new ObjectMapper();

    protected Application app;
    protected StandInServer server;
    protected EntryActivity entry;
    private final String mOtherDevice = UUID.randomUUID().toString();
    private final String mOtherSecret = UUID.randomUUID().toString();

    /** The app's background tasks (its HTTP requests) that have not reported back yet. */
    private static final AtomicInteger sRunning = new AtomicInteger();
    private static final ExecutorService sPool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-background");
        t.setDaemon(true);
        return t;
    });

    @Before
    public void startServer() throws Exception {
        app = (Application) RuntimeEnvironment.getApplication();
        server = StandIn.startAndPoint(app);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            sRunning.incrementAndGet();
            sPool.execute(() -> {
                try {
                    task.run();
                } finally {
                    sRunning.decrementAndGet();
                }
            });
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ---- following the app

    /** The program's start: the launcher, and the account screen it routes a new user to. */
    protected AccountV2 startApp() {
        entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        AccountV2 account = next(entry, AccountV2.class);
        settle();
        return account;
    }

    /** The account flow has ended: the launcher goes on to the app's first screen (Home). */
    protected void assertAppGoesOn(AccountV2 account) {
        returnTo(account, entry);
        assertTrue(entry.isFinishing());
        assertNotNull(shadowOf(entry).getNextStartedActivity());
    }

    /** Starts the activity that from last asked for, from the very intent it sent. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        idle();
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    protected void returnTo(Activity child, Activity parent) {
        idle();
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected void click(Activity a, int id) {
        StandIn.click(a.findViewById(id));
        idle();
    }

    protected static boolean visible(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** The dialog showing last (the app's dialogs are appcompat's or the framework's). */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", d != null && d.isShowing());
        return d;
    }

    protected static String message(Dialog d) {
        TextView message = d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected void press(Dialog d, int which) {
        StandIn.click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which));
        idle();
    }

    protected void pressOk(Dialog d) {
        press(d, DialogInterface.BUTTON_POSITIVE);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app's requests are answered and handled, and nothing is due. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (sRunning.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app's requests did not finish");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's requests finish; one more request of path than before must have been made. */
    protected void awaitRequest(String path, int before) {
        settle();
        assertTrue("no request " + path, count(path) > before);
    }

    protected int count(String path) {
        int n = 0;
        for (String line : server.state().logLines()) {
            if (line.equals("POST /rr_patient/" + path)) {
                n++;
            }
        }
        return n;
    }

    // ---- the stand-in's side

    protected Account account(String email) {
        return server.state().accountByEmail(email);
    }

    /** The last value pattern's first group matches in the stand-in's log (mails, texts). */
    protected String fromLog(String pattern) {
        Matcher found = null;
        for (String line : server.state().logLines()) {
            Matcher m = Pattern.compile(pattern).matcher(line);
            if (m.find()) {
                found = m;
            }
        }
        assertNotNull("not in the stand-in's log: " + pattern, found);
        return found.group(1);
    }

    /** Follows a link the stand-in mailed (POST with its fields as a form). */
    protected void followLink(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }

    /** A request of the other install, with that device's credentials. */
    protected JsonNode other(String path, Object... keysAndValues) throws Exception {
        return post(mOtherDevice, mOtherSecret, path, keysAndValues);
    }

    private JsonNode post(String device, String secret, String path, Object... keysAndValues) throws Exception {
        ObjectNode body = MAPPER.createObjectNode();
        body.put("account_v2_device_uuid", device);
        body.put("account_v2_long_lived_secret", secret);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], MAPPER.valueToTree(keysAndValues[i + 1]));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/rr_patient/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(MAPPER.writeValueAsBytes(body));
        }
        try (InputStream in = c.getInputStream()) {
            return MAPPER.readTree(in);
        }
    }

    /** An account the other install made, with its two security questions answered. */
    protected Account accountMadeElsewhere(String email, String answer1, String answer2) throws Exception {
        JsonNode created = other("account_v2/account_v2_create", "account_email", email, "account_password", PASSWORD);
        String q1 = created.get("security_question_options").get(0).asText();
        String q2 = created.get("security_question_options").get(1).asText();
        other("account_v2/account_v2_set_security_answers", "security_questions", new String[] {q1, q2},
                "answers", new String[] {answer1, answer2});
        return account(email);
    }

    /** Verifies the account's e-mail address through the link the stand-in mailed. */
    protected void verifyEmail(String email) throws Exception {
        String token = fromLog("verify_email email=" + Pattern.quote(email) + " token=(\\w+)");
        followLink("/rr_patient/account_v2/verify_email", "email=" + email + "&token=" + token);
    }

    /** This device signed in to the account before (its app data was cleared since). */
    protected void signedInBefore(String email) throws Exception {
        post(app.accountV2DeviceUuid(), app.accountV2LongLivedSecret(), "account_v2/account_v2_login",
                "account_email", email, "password", PASSWORD);
    }
}
