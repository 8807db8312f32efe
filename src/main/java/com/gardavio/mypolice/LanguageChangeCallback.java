package com.gardavio.mypolice;

/**
 * The result of a language change: SettingsCallback applies the settings the server returns.
 */
public class LanguageChangeCallback extends SettingsCallback {
    public LanguageChangeCallback(ProfileErrorListener listener) {
        super(listener);
    }
}
