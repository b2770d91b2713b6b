package com.teldatia.util.universal;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Strings that read the same in every language (the app's name): taken from the default
 * resources whatever the phone's language is.
 */
public class UniversalString {

    public static String getString(Context context, int resId) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.ROOT);
        return context.createConfigurationContext(config).getString(resId);
    }
}
