/*
 * Compiles date-time pattern strings such as "yyyy-MM-dd HH:mm" into CompiledPattern objects by
 * making one PatternBuilder call per token. compile first checks a shared concurrent cache. On a
 * miss, parsePattern walks the pattern while parseToken cuts the next token and moves a
 * one-element index cursor. isNumericToken peeks at the following token so that year fields know
 * whether digits run on into the next field. Built patterns are cached under their exact string.
 */
package com.gardavio.mypolice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class PatternParser {
    /**
     * Keyed by the exact pattern string; compile stops adding entries once it holds 500, so
     * patterns first seen after that are rebuilt on every call.
     */
    public static final ConcurrentHashMap<String, CompiledPattern> cache = new ConcurrentHashMap();

    static {
        new AtomicReferenceArray(25);
    }

    // Translates each token of the pattern into the matching builder call.
    public static void parsePattern(PatternBuilder builder, String pattern) {
        int length = pattern.length();
        // One-element array used as an in/out cursor: parseToken reads the start position from it
        // and leaves it on the token's last character.
        int[] indexRef = new int[1];
        int i = 0;
        while (i < length) {
            indexRef[0] = i;
            String token = parseToken(pattern, indexRef);
            i = indexRef[0];
            int tokenLen = token.length();
            if (tokenLen == 0) {
                break;
            }
            char c = token.charAt(0);
            switch (c) {
                case 'C':
                    builder.appendCenturyOfEra(tokenLen, tokenLen);
                    break;
                case 'D':
                    builder.appendDayOfYear(tokenLen);
                    break;
                case 'E':
                    // Four or more E letters select the full-text call, fewer the short-text one.
                    if (tokenLen >= 4) {
                        builder.appendDayOfWeekText();
                        break;
                    }
                    builder.appendDayOfWeekShortText();
                    break;
                case 'G':
                    builder.appendEraText();
                    break;
                case 'H':
                    builder.appendHourOfDay(tokenLen);
                    break;
                case 'Y':
                case 'x':
                case 'y':
                    if (tokenLen != 2) {
                        // The second argument is 9 unless the next token is numeric, in which case
                        // it equals the token length; e.g. "yyyyMMdd" gives appendYear(4, 4),
                        // while "yyyy-MM" gives appendYear(4, 9) because "-" is a literal.
                        int secondDigit = 9;
                        // Look at the following token to see whether digits are adjacent.
                        if (i + 1 < length) {
                            indexRef[0]++;
                            if (isNumericToken(parseToken(pattern, indexRef))) {
                                secondDigit = tokenLen;
                            }
                            indexRef[0]--;
                        }
                        if (c == 'Y') {
                            builder.appendYearOfEra(tokenLen, secondDigit);
                            break;
                        } else if (c != 'x') {
                            if (c == 'y') {
                                builder.appendYear(tokenLen, secondDigit);
                                break;
                            }
                        } else {
                            builder.appendWeekyear(tokenLen, secondDigit);
                            break;
                        }
                    } else {
                        int centuryStart;
                        boolean lenientParse;
                        if (i + 1 < length) {
                            indexRef[0]++;
                            // Lenient parsing is turned off only when a numeric field follows
                            // directly, as in "yyMM"; at the end of the pattern or before a
                            // literal it stays on.
                            lenientParse = !isNumericToken(parseToken(pattern, indexRef));
                            indexRef[0]--;
                        } else {
                            lenientParse = true;
                        }
                        // Two-digit years are read relative to thirty years before the current one.
                        if (c == 'x') {
                            centuryStart = new CalendarDate().getWeekyear() - 30;
                        } else {
                            centuryStart = new CalendarDate().getYear() - 30;
                        }
                        if (c == 'x') {
                            builder.appendTwoDigitWeekyear(centuryStart, lenientParse);
                            break;
                        } else {
                            builder.appendTwoDigitYear(centuryStart, lenientParse);
                            break;
                        }
                    }
                    break;
                case 'K':
                    builder.appendHourOfHalfday(tokenLen);
                    break;
                case 'M':
                    // One or two M letters are numeric, three select the short text and four or
                    // more the full text; this agrees with isNumericToken, which counts only M and
                    // MM as numeric.
                    if (tokenLen >= 3) {
                        if (tokenLen >= 4) {
                            builder.appendMonthOfYearText();
                            break;
                        }
                        builder.appendMonthOfYearShortText();
                        break;
                    }
                    builder.appendMonthOfYear(tokenLen);
                    break;
                case 'S':
                    builder.appendFractionOfSecond(tokenLen, tokenLen);
                    break;
                case 'Z':
                    // A single Z and a double Z differ only in the third argument passed to
                    // appendTimeZoneOffset; three or more letters ask for the zone id.
                    if (tokenLen == 1) {
                        builder.appendTimeZoneOffset(null, "Z", false, 2, 2);
                        break;
                    } else if (tokenLen == 2) {
                        builder.appendTimeZoneOffset(null, "Z", true, 2, 2);
                        break;
                    } else {
                        builder.appendTimeZoneId();
                        break;
                    }
                case 'a':
                    builder.appendHalfdayOfDayText();
                    break;
                case 'd':
                    builder.appendDayOfMonth(tokenLen);
                    break;
                case 'e':
                    builder.appendDayOfWeek(tokenLen);
                    break;
                case 'h':
                    builder.appendClockhourOfHalfday(tokenLen);
                    break;
                case 'k':
                    builder.appendClockhourOfDay(tokenLen);
                    break;
                case 'm':
                    builder.appendMinuteOfHour(tokenLen);
                    break;
                case 's':
                    builder.appendSecondOfMinute(tokenLen);
                    break;
                case 'w':
                    builder.appendWeekOfWeekyear(tokenLen);
                    break;
                case 'z':
                    if (tokenLen >= 4) {
                        builder.appendTimeZoneName();
                        break;
                    } else {
                        builder.appendTimeZoneShortName((Map) null);
                        break;
                    }
                default:
                    if (c == '\'') {
                        // parseToken marks literal tokens with a leading quote, which is dropped
                        // here; a one-character literal uses the char overload.
                        String sub = token.substring(1);
                        if (sub.length() == 1) {
                            builder.appendLiteral(sub.charAt(0));
                            break;
                        }
                        builder.appendLiteral(new String(sub));
                        break;
                    }
                    // Any other letter, for example q, is rejected rather than ignored.
                    throw new IllegalArgumentException("Illegal pattern component: " + token);
            }
            // Steps past the token's last character, where parseToken left the cursor.
            i++;
        }
    }

    public static CompiledPattern forPattern(String pattern) {
        return compile(pattern);
    }

    // Whether the token is a numeric field, so that a preceding field must not consume its digits.
    public static boolean isNumericToken(String token) {
        // Empty tokens and literal tokens, which start with a quote, are never numeric.
        int tokenLen = token.length();
        if (tokenLen > 0) {
            switch (token.charAt(0)) {
                case 'C':
                case 'D':
                case 'F':
                case 'H':
                case 'K':
                case 'S':
                case 'W':
                case 'Y':
                case 'c':
                case 'd':
                case 'e':
                case 'h':
                case 'k':
                case 'm':
                case 's':
                case 'w':
                case 'x':
                case 'y':
                    return true;
                case 'M':
                    // MMM and longer are text months, so they do not limit the digits of a
                    // preceding year.
                    return tokenLen <= 2;
                default:
                    return false;
            }
        }
        return false;
    }

    // Reads one token starting at i[0]: a run of one letter or a quoted/plain literal; i[0] is left on its last char.
    public static String parseToken(String pattern, int[] i) {
        StringBuilder buf = new StringBuilder();
        int j = i[0];
        int maxPosition = pattern.length();
        // Needs i[0] to be inside the pattern; parsePattern only looks ahead after checking that i
        // + 1 is below the length.
        char c = pattern.charAt(j);
        // Anything but an ASCII letter starts a literal token, which gets a leading quote marker
        // so callers can tell it apart from a field.
        if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
            buf.append('\'');
            boolean inLiteral = false;
            while (j < maxPosition) {
                c = pattern.charAt(j);
                if (c == '\'') {
                    int bookmark = j + 1;
                    // A doubled quote emits one quote character and skips its partner; a lone
                    // quote only toggles quoting and is not copied.
                    if (bookmark >= maxPosition || pattern.charAt(bookmark) != '\'') {
                        inLiteral = !inLiteral;
                    } else {
                        buf.append(c);
                        j = bookmark;
                    }
                } else if (inLiteral || (c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
                    buf.append(c);
                } else {
                    // An unquoted letter ends the literal, and stepping back leaves j on the
                    // literal's last character; for "HH 'at' mm" read from index 2 the token is "'
                    // at " and i[0] ends at 7.
                    j--;
                    break;
                }
                j++;
            }
        } else {
            buf.append(c);
            // Collects a run of the same letter, so "yyyyMM" read from 0 gives "yyyy" with i[0]
            // left at 3.
            while (true) {
                int index = j + 1;
                if (index >= maxPosition || pattern.charAt(index) != c) {
                    break;
                }
                buf.append(c);
                j = index;
            }
        }
        i[0] = j;
        return buf.toString();
    }

    public static CompiledPattern compile(String pattern) {
        if (pattern == null || pattern.length() == 0) {
            throw new IllegalArgumentException("Invalid pattern specification");
        }
        CompiledPattern compiledPattern = cache.get(pattern);
        if (compiledPattern == null) {
            PatternBuilder builder = new PatternBuilder();
            parsePattern(builder, pattern);
            compiledPattern = builder.build();
            if (cache.size() < 500) {
                // If another thread stored the same pattern first, its instance is returned, so
                // every caller shares one compiled object per cached string.
                CompiledPattern oldPattern = cache.putIfAbsent(pattern, compiledPattern);
                if (oldPattern != null) {
                    return oldPattern;
                }
            }
        }
        return compiledPattern;
    }
}
