package com.gardavio.mypolice;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that drops every typed or pasted character its subclass does not accept.
 */
public abstract class CharInputFilter implements InputFilter {

    public abstract boolean accepts(char c);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (accepts(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        // null keeps the input as it is
        return kept.length() == end - start ? null : kept;
    }
}
