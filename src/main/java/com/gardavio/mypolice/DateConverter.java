package com.gardavio.mypolice;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Dates as the server writes them: ISO-8601 with an offset, e.g. 2026-08-01T10:00:00.000Z.
 */
public final class DateConverter {
    public static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");

    /**
     * Null for null text; text that is not such a date throws DateTimeParseException.
     */
    public static CalendarDate parse(String text) {
        if (text == null) {
            return null;
        }
        return new CalendarDate(OffsetDateTime.parse(text).toInstant().toEpochMilli());
    }

    /**
     * The sentAt value of a push message, in the same form.
     */
    public static CalendarDate convert(String text) {
        return parse(text);
    }

    /**
     * In UTC, with milliseconds.
     */
    public static String format(CalendarDate date) {
        if (date == null) {
            return null;
        }
        return FORMAT.format(Instant.ofEpochMilli(date.getMillis()).atOffset(ZoneOffset.UTC));
    }
}
