/*
 * Keeps the user's chosen notification categories as a string set under key NotificationSetting in
 * the com.gardavio.mypolice.ACCOUNT preferences, and returns emergency, operational and
 * information when nothing is stored.
 */
package com.gardavio.mypolice;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class NotificationSettings extends PreferencesHolder {

    public NotificationSettings(Context context) {
        super(context, "com.gardavio.mypolice.ACCOUNT");
    }

    public void setCategories(String[] categories) {
        String key = "NotificationSetting";
        HashSet<String> set = null;
        // Duplicates collapse in the set; a null array stores null, which SharedPreferences treats
        // as removing the key, so later reads return the defaults.
        if (categories != null) {
            set = new HashSet<String>(Arrays.asList(categories));
        }
        preferences.edit().putStringSet(key, set).apply();
    }

    public String[] getCategories() {
        String key = "NotificationSetting";
        Set<String> setStr = preferences.getStringSet(key, getDefaultCategories());
        String[] categories = new String[setStr.size()];
        return setStr.toArray(categories);
    }

    public String[] selectedTypes() {
        return getCategories();
    }

    public final Set<String> getDefaultCategories() {
        Set<String> categories = new SmallSet<>();
        categories.add("emergency".toLowerCase());
        categories.add("operational".toLowerCase());
        categories.add("information".toLowerCase());
        return categories;
    }
}
