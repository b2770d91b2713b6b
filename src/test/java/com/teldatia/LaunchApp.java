package com.teldatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatia.server.StandInServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a device would (README: mvn test -Dtest=LaunchApp): the server stand-in,
 * then the launcher from the manifest, following the screens it routes to. Prints the first
 * screen's texts and writes its screenshot to target/first-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        StandInServer server = StandIn.startAndPoint(app);
        System.out.println("stand-in server on " + server.baseUrl());
        Activity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The cap of five hops stops a chain of screens that keep starting one another from
        // looping for ever; the last activity built is the one reported.
        for (int i = 0; next != null && i < 5; i++) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            next = shadowOf(app).getNextStartedActivity();
        }
        // Sleeping 50 ms between looper drains gives the server threads time to answer and post
        // their callbacks, which a single idle() would miss.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("first screen: " + activity.getClass().getName());
        printTexts(root);
        File png = StandIn.screenshot(activity, "first-screen");
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE prunes its whole subtree, and every
     * TextView subclass with non-empty text, buttons and edit fields included, is printed
     * indented.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
