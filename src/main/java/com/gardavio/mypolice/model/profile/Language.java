/*
 * Supported interface languages, each pairing a short language code with the language's name
 * written in that language.
 */
package com.gardavio.mypolice.model.profile;

public enum Language {

    UKRAINIAN("uk", "Українська"),
    ENGLISH("en", "English");

    public String getDisplayName() {
        return displayName;
    }
    public String getName() {
        return name;
    }

    public final String name;
    public final String displayName;


    Language(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Matches the code exactly and case-sensitively. Null, an unknown code, or a differently cased
     * code such as "UK" all fall back to ENGLISH.
     */
    public static Language getLanguageByNameOrDefault(String name) {
        Language[] values = Language.values();

        for (Language value : values) {
            if (value.getName().equals(name)) {
                return value;
            }
        }

        //return default value
        return ENGLISH;
    }
}
