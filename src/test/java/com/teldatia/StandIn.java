package com.teldatia;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatia.helpers.ServerSetting;
import com.teldatia.server.Account;
import com.teldatia.server.StandInServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the server stand-in in-process on a free loopback port and points the app
 * at it, the way a developer points it at a local server (server_setting = localhost, its URL
 * setting, no TLS).
 */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer startAndPoint(Application app) throws IOException {
        StandInServer server = StandInServer.start(0);
        new ServerSetting(app).setServerSetting(ServerSetting.SERVER_LOCALHOST);
        app.conf().edit()
                .putString("server_localhost_url", server.baseUrl())
                .putString("secure_connection", "off")
                .commit();
        return server;
    }

    /**
     * Makes the app a signed-in device of a new account on the stand-in, as logging in leaves it
     * (the device's credentials known to the server, the e-mail verified, account status 2).
     */
    public static Account signIn(StandInServer server, Application app, String email) {
        Account account = server.state().createAccount(email, "hash");
        synchronized (account) {
            account.devices.put(app.accountV2DeviceUuid(), app.accountV2LongLivedSecret());
            account.data.put("account.emailVerified", true);
        }
        app.setAccountV2Status(2);
        return account;
    }

    /**
     * Runs the main looper until done holds (a real HTTP call finishes on a background thread and
     * reports back through the main looper), failing after ten seconds.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until every request sent so far has been answered and its answer handled: the app's
     * requests run one after another on AsyncTask's serial executor.
     */
    public static void settle() {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        idleUntil(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view shows, itself and its children, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
