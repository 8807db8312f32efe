// Stand-in for com.hbb20's CCPCountry under the name CountryCodeAdapter uses: one country of the picker, by name code, dialling code and name.
package com.gardavio.mypolice;

import java.util.Locale;

public final class Country {
    public final String code;
    public final String dialCode;
    public final String name;

    public Country(String code, String dialCode, String name) {
        this.code = code;
        this.dialCode = dialCode;
        this.name = name;
    }

    /** The name code, lower case ("ua"). */
    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

    /** This build has no flag drawables: 0 leaves the flag image empty. */
    public int getFlagRes() {
        return 0;
    }

    /** Whether the lower-case query is part of the name, the name code or the dialling code. */
    public boolean matches(String query) {
        return name.toLowerCase(Locale.ROOT).contains(query) || code.contains(query) || dialCode.contains(query);
    }

    /** The country's flag as text: the regional indicator letters of its name code. */
    public static String getFlagId(Country country) {
        String letters = country.getCode().toUpperCase(Locale.ROOT);
        StringBuilder flag = new StringBuilder();
        for (int i = 0; i < letters.length(); i++) {
            flag.appendCodePoint(0x1F1E6 + letters.charAt(i) - 'A');
        }
        return flag.toString();
    }
}
