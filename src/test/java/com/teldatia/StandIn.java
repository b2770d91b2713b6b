package com.teldatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teldatia.helpers.ServerSetting;
import com.teldatia.server.Account;
import com.teldatia.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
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

    /**
     * Taps a view as a user would, a moment after the tap before (taps closer together count as
     * one), and lets the app handle it. Fails when the view or a group that holds it is hidden or
     * has no size on the screen: a user could not press it.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        if (view.getParent() == null) {
            throw new AssertionError("a user can't press " + view + ": it is on no screen");
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("a user can't press " + view + ": " + v + " is "
                        + (v.getVisibility() != View.VISIBLE ? "hidden" : v.getWidth() + "x" + v.getHeight() + " px"));
            }
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent(); // a row: the list handles its tap
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes what an activity's window shows to a PNG (the test class needs
     * GraphicsMode NATIVE for it to draw).
     */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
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
