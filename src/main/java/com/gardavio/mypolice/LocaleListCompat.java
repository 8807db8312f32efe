package com.gardavio.mypolice;

import android.os.LocaleList;

import java.util.Locale;

/**
 * An ordered list of locales, most preferred first.
 */
public final class LocaleListCompat {

    public final LocaleList locales;

    public LocaleListCompat(LocaleList locales) {
        this.locales = locales;
    }

    public static LocaleListCompat wrap(LocaleList locales) {
        return new LocaleListCompat(locales);
    }

    public static LocaleListCompat create(Locale... locales) {
        return new LocaleListCompat(new LocaleList(locales));
    }

    /**
     * Null when the index is outside the list.
     */
    public Locale get(int index) {
        return locales.get(index);
    }
}
