package com.gardavio.mypolice;

import android.content.Context;

/**
 * Named SharedPreferences, with the context they were opened from.
 */
public abstract class PreferencesStore extends PreferencesHolder {
    public final Context context;

    public PreferencesStore(Context context, String name) {
        super(context, name);
        this.context = context;
    }
}
