package com.gardavio.mypolice;

import java.util.regex.Pattern;

/**
 * Lets into a name field only the characters the user type's name pattern allows (the patterns
 * of NameRulesFactory are one character class repeated, so each character is tested alone).
 */
public class NameInputFilter extends CharInputFilter {
    public final Pattern pattern;

    public NameInputFilter(String namePattern) {
        pattern = Pattern.compile(namePattern);
    }

    @Override
    public boolean accepts(char c) {
        return pattern.matcher(String.valueOf(c)).matches();
    }
}
