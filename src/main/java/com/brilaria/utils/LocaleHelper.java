/*
 * onAttach reads the saved language code from the default preferences, falling back to the build's
 * default language. It sets that language as the JVM default locale and pushes it into the
 * context's resources, so resource lookups use that language. The given context is changed in
 * place and returned as is.
 */
package com.brilaria.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen in LanguageActivity (default preferences) to a context's resources.
 * fenroNix's LanguageSetting is deliberately left at Locale.US: the core and the screens format
 * numbers with it and parse them back with Double.valueOf, which needs a '.' decimal separator.
 */
public class LocaleHelper {

    public static final String DEFAULT_LANGUAGE_CODE = BuildConst.getDefaultLanguage();
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE_CODE);
        Locale locale = new Locale(language);
        // setDefault also changes the default locale for locale-sensitive formatting anywhere else
        // in the process.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy of the current configuration is changed, so its other settings are kept.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
