/*
 * Formats and parses dates with a new SimpleDateFormat on each call, kept in the dateFormat field.
 * Formatting defaults to a Ukrainian locale, and parsing always uses Locale.US.
 */
package com.gardavio.mypolice;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {
    // Per instance: the news feeds are parsed on several threads at once.
    public DateFormat dateFormat = null;
    public final Locale locale = new Locale("uk");

    public String format(Date date, String pattern) {
        dateFormat = new SimpleDateFormat(pattern, locale);
        return dateFormat.format(date);
    }

    public String format(Date date, String pattern, Locale currentLocale) {
        dateFormat = new SimpleDateFormat(pattern, currentLocale);
        return dateFormat.format(date);
    }

    /**
     * Returns null for null input or for text that does not match the pattern. When isServer is
     * false the text is read as UTC; when it is true, the default time zone applies.
     */
    public Date parse(String dateStr, String pattern, boolean isServer) {
        if (dateStr == null) {
            return null;
        }
        dateFormat = new SimpleDateFormat(pattern, Locale.US);
        if (!isServer) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        Date result = null;
        try {
            result = dateFormat.parse(dateStr);
        } catch (ParseException ex) {
        }
        return result;
    }
}
