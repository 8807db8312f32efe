// Stand-in for the HTML library's Normalizer: locale-independent lower case.
package com.gardavio.mypolice;

import java.util.Locale;

public final class TextNormalizer {
    public static String normalize(String s) {
        return s.toLowerCase(Locale.ENGLISH);
    }
}
