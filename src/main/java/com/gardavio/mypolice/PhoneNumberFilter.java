package com.gardavio.mypolice;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps what a phone number may hold: digits and a "+" in front. Spaces, dashes and brackets,
 * e.g. of a number picked from the contacts, are dropped.
 */
public class PhoneNumberFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9' || c == '+' && dstart + kept.length() == 0) {
                kept.append(c);
            }
        }
        // null keeps the input as it is
        return kept.length() == end - start ? null : kept;
    }
}
