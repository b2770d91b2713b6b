/*
 * Builds view models by reflection over their public constructors, in up to three passes, and
 * returns from the first constructor that fits.
 */
package com.teldatia.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;

/**
 * Makes a view model through the first of its constructors the factories can serve: (app, saved
 * state), (app) or ().
 */
class ViewModelConstructors {

    private ViewModelConstructors() {
    }

    static <T extends ViewModel> T create(Class<T> modelClass, android.app.Application app, SavedStateHandle handle) {
        try {
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                // First pass, run only when a handle exists: it picks (app, SavedStateHandle). The
                // first parameter may be of any type the app is an instance of, such as
                // android.app.Application or the app's own subclass.
                if (handle != null && types.length == 2 && types[0].isInstance(app)
                        && types[1] == SavedStateHandle.class) {
                    return modelClass.cast(constructor.newInstance(app, handle));
                }
            }
            // Second pass, in the order getConstructors returns them: the first (app) or (app,
            // SavedStateHandle) constructor wins. When the handle is null, the latter receives
            // null.
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(app)) {
                    return modelClass.cast(constructor.newInstance(app));
                }
                if (types.length == 2 && types[0].isInstance(app) && types[1] == SavedStateHandle.class) {
                    return modelClass.cast(constructor.newInstance(app, handle));
                }
            }
            // Last resort is a public no-argument constructor. When there is none, getConstructor
            // throws. That error and any constructor failure are wrapped in a RuntimeException
            // naming the class.
            return modelClass.getConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
