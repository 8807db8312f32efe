/*
 * Gives subclasses one SharedPreferences file, opened by name in private mode when the object is
 * constructed.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesHolder {
    public PreferencesHolder(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final SharedPreferences preferences;
}
