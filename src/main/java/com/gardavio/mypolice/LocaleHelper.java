/*
 * Stores the user's chosen language in the default SharedPreferences and applies it to a Context.
 * setLocale is the hub: it remaps the code, saves it, then takes the API 24+ path, which returns a
 * new configuration context, or the legacy path, which updates the Resources in place and returns
 * the same context. Callers must use the returned Context for the new locale to show on newer
 * devices. Both paths also change the JVM default Locale.
 */
package com.gardavio.mypolice;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Preference key under which the language code is saved.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getPersistedLanguage(Context context) {
        String locale = Locale.getDefault().getLanguage();
        return getLanguage2(context, locale);
    }

    /**
     * Reads the saved language, falling back to the device default, and re-applies it. For
     * example, with nothing saved and a default of "en", "en" is applied and saved.
     */
    public static Context applyPersistedLocale(Context context) {
        String locale = Locale.getDefault().getLanguage();
        String persistedLocale = getLanguage2(context, locale);
        return setLocale(context, persistedLocale);
    }

    public static Context applySystemLocale(Context context) {
        // Uses the system's first configured locale, not the app's current one.
        Configuration config = Resources.getSystem().getConfiguration();
        LocaleListCompat localeList = ConfigurationCompat.getLocales(config);
        String language = localeList.get(0).getLanguage();
        return setLocale(context, language);

    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context updateResourcesApi24(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }

    /**
     * Returns defaultLanguage when nothing is saved.
     */
    public static String getLanguage2(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    public static void persistLanguage(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply() writes asynchronously, so the value is in memory at once but may reach disk
        // later.
        editor.apply();
    }

    public static Context setLocale(Context context, String language) {
        // "ru" is replaced by "uk" before saving, so a value saved through here is never "ru".
        if (language.equals("ru")) language = "uk";
        persistLanguage(context, language);

        // Android N and newer update the locale through a configuration context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesApi24(context, language);
        }

        // older Android versions
        return updateResourcesLegacy(context, language);
    }
}
