/*
 * Keeps every session value in one private SharedPreferences file. Each setter commits its own
 * edit, and every getter returns null, or false for the login flag, when nothing is stored.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's tokens, kept in SharedPreferences, and the flag telling that a first login
 * has been completed on this device.
 */
public class UserSession {
    public static final String PREFS = "com.gardavio.mypolice.SESSION";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String ENCRYPTION_KEY = "encryption_key";
    public static final String INITIAL_VECTOR = "initial_vector";
    public static final String AUTHORIZATION_HEADER = "authorization_header";
    public static final String LOGGED_IN = "logged_in";

    public final SharedPreferences preferences;

    public UserSession(Context context) {
        // MODE_PRIVATE restricts the file to this app's user ID. Every instance opens the same
        // named file, so separate instances see the same values.
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Another name for getAccessToken. It reads the same key.
     */
    public String getToken() {
        return getAccessToken();
    }

    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }

    public void setAccessToken(String token) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the next get already sees the new token.
        preferences.edit().putString(ACCESS_TOKEN, token).apply();
    }

    public String getRefreshToken() {
        return preferences.getString(REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String token) {
        preferences.edit().putString(REFRESH_TOKEN, token).apply();
    }

    public String getEncryptionKey() {
        return preferences.getString(ENCRYPTION_KEY, null);
    }

    public void setEncryptionKey(String key) {
        preferences.edit().putString(ENCRYPTION_KEY, key).apply();
    }

    public String getInitialVector() {
        return preferences.getString(INITIAL_VECTOR, null);
    }

    public void setInitialVector(String iv) {
        preferences.edit().putString(INITIAL_VECTOR, iv).apply();
    }

    /**
     * The Authorization header of a refused login, used until a full login stores tokens.
     */
    public String getAuthorizationHeader() {
        return preferences.getString(AUTHORIZATION_HEADER, null);
    }

    public void setAuthorizationHeader(String header) {
        preferences.edit().putString(AUTHORIZATION_HEADER, header).apply();
    }

    public boolean isLoggedIn() {
        // Returns false until setLoggedIn(true) has run on this device.
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    /**
     * Drops the tokens; the first-login flag stays.
     */
    public void clear() {
        // All removals go through one editor and one apply, so they are applied together rather
        // than one key at a time.
        preferences.edit()
                .remove(ACCESS_TOKEN)
                .remove(REFRESH_TOKEN)
                .remove(ENCRYPTION_KEY)
                .remove(INITIAL_VECTOR)
                .remove(AUTHORIZATION_HEADER)
                .apply();
    }
}
