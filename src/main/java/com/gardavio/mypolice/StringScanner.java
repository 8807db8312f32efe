/*
 * Index-based helpers for scanning a string from an offset, plus a lenient integer parse.
 */
package com.gardavio.mypolice;

public final class StringScanner {
    public static int skipUntilAny(String src, int off, String chars) {
        int i;
        // Returns src.length() when none of chars occurs from off onward.
        for (i = off; i < src.length() && chars.indexOf(src.charAt(i)) == -1; i++) {
        }
        return i;
    }

    public static int skipWhitespace(String src, int off) {
        int i;
        for (i = off; i < src.length(); i++) {
            char ch = src.charAt(i);
            // Only spaces and tabs are skipped.
            if (ch != ' ' && ch != '\t') {
                break;
            }
        }
        return i;
    }

    public static int parseIntClamped(String src, int defValue) {
        int parseResult;

        try {
            long result = Long.parseLong(src);

            // For example, "-5" gives 0 and "3000000000" gives Integer.MAX_VALUE, while null,
            // non-numbers and values beyond long range give defValue.
            if (result > Integer.MAX_VALUE)
                parseResult = Integer.MAX_VALUE;
            else if (result < 0)
                parseResult = 0;
            else
                parseResult = (int) result;
        } catch (NumberFormatException e) {
            parseResult = defValue;
        }

        return parseResult;
    }
}
