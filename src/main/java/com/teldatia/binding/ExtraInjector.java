/*
 * Walks the class chain of an activity from its own class up to, but not including, Activity. For
 * each @InjectExtra field it reads the extra under the annotation's key and writes it
 * reflectively. The first required field whose key is missing throws.
 */
package com.teldatia.binding;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Field;

/**
 * Fills the @InjectExtra fields of an activity, its superclasses' included, from its Intent. An extra that is
 * present with a null value counts as given (the field keeps its default).
 */
public class ExtraInjector {

    private ExtraInjector() {
    }

    public static void bind(Activity activity) {
        // No Intent, or an Intent without extras, counts as every key missing, so only optional
        // fields pass.
        Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                InjectExtra inject = field.getAnnotation(InjectExtra.class);
                if (inject == null) {
                    continue;
                }
                Object value = extras != null ? extras.get(inject.value()) : null;
                if (value == null) {
                    if (!inject.optional() && (extras == null || !extras.containsKey(inject.value()))) {
                        throw new IllegalStateException("Required extra with key '" + inject.value()
                                + "' for field '" + field.getName() + "' of " + c.getName() + " was not found.");
                    }
                    continue;
                }
                try {
                    // Needed because the injected fields may be private or protected and so not
                    // reachable from this class.
                    field.setAccessible(true);
                    field.set(activity, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot set field '" + field.getName() + "'", e);
                }
            }
        }
    }
}
