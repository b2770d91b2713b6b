/*
 * Finds every generated binding class by listing the directory that holds ToolbarBinding's class
 * file. It then calls each class's static inflate(LayoutInflater) by reflection, using the
 * inflater of a themed AppCompatActivity. Failures are collected instead of stopping at the first
 * one, so a single run reports every binding that failed, each with its deepest cause.
 */
package com.teldatia.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.teldatia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Inflates every layout through its binding's inflate(LayoutInflater), so each binding's bind()
 * finds every view it names with the type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyBindingInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before any inflation so views that read AppCompat theme attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClassNames()) {
            Method inflate;
            try {
                inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException e) {
                // Classes without an inflate(LayoutInflater) method are skipped. So are non-static
                // ones below, since invoke is called with a null receiver.
                continue;
            }
            if (!Modifier.isStatic(inflate.getModifiers())) {
                continue;
            }
            try {
                inflate.invoke(null, inflater);
                inflated++;
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps what inflate threw: getCause is that exception,
                // and rootCause appends the deepest cause beneath it.
                failures.add(name + ": " + e.getCause() + rootCause(e.getCause()));
            }
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " bindings failed to inflate:\n  " + String.join("\n  ", failures));
        }
        // More than 500 bindings must have inflated, so a scan that found few classes cannot pass
        // just because it saw no failures.
        assertTrue(inflated > 500);
    }

    private static String rootCause(Throwable t) {
        Throwable root = t;
        // The walk also stops at a throwable that names itself as its cause, so it cannot loop.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StackTraceElement[] at = root.getStackTrace();
        // The result is empty when the throwable has no cause. Otherwise it names the deepest
        // cause and, when there is one, its top stack frame.
        return root == t ? "" : "\n    caused by " + root + (at.length > 0 ? " at " + at[0] : "");
    }

    private static TreeSet<String> bindingClassNames() {
        String pkg = LayoutInflationTest.class.getPackage().getName();
        URL url = LayoutInflationTest.class.getClassLoader().getResource(
                ToolbarBinding.class.getName().replace('.', '/') + ".class");
        // The scan reads one flat directory on disk. Each name ending in Binding.class becomes a
        // class name in this package, and the TreeSet keeps the names sorted so failures are
        // listed in name order.
        File dir = new File(url.getPath()).getParentFile();
        TreeSet<String> names = new TreeSet<>();
        for (String file : dir.list()) {
            if (file.endsWith("Binding.class")) {
                names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
            }
        }
        return names;
    }
}
