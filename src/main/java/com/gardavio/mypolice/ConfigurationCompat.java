package com.gardavio.mypolice;

import android.content.res.Configuration;
import android.os.Build;

public final class ConfigurationCompat {

    /**
     * Returns the locales of the given configuration as a {@link LocaleListCompat}.
     *
     * @param config The configuration from which the {@link LocaleListCompat} is generated.
     * @return {@link LocaleListCompat} generated from the given configuration.
     */
    public static LocaleListCompat getLocales(Configuration config) {
        // From API 24 the configuration carries a full locale list; earlier releases give a single
        // locale.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? LocaleListCompat.wrap(config.getLocales())
                : LocaleListCompat.create(config.locale);
    }
}
