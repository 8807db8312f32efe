package com.gardavio.mypolice;

import java.util.regex.Pattern;

public class StringUtils {

    // The compiled pattern is not kept.
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    /**
     * @param input String
     * @return boolean returns true if string is null or only contains whitespace
     */
    public static boolean isBlank(String input) {
        // "" and strings made only of spaces, tabs or newlines count as blank, since trim removes
        // them.
        return input == null || input.trim().isEmpty();
    }
}
