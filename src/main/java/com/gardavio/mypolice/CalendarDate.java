package com.gardavio.mypolice;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.IsoFields;
import java.util.Date;

/**
 * An instant in the device's time zone. Immutable: minusDays returns a new date. Equal instants
 * are equal and hash alike.
 */
public final class CalendarDate {
    public final long millis;

    public CalendarDate() {
        this(System.currentTimeMillis());
    }

    public CalendarDate(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }

    public Date toDate() {
        return new Date(millis);
    }

    public CalendarDate minusDays(int days) {
        return new CalendarDate(zoned().minusDays(days).toInstant().toEpochMilli());
    }

    public int getYear() {
        return zoned().getYear();
    }

    /**
     * The ISO week-based year, which differs from the year in the first and last days of a year.
     */
    public int getWeekyear() {
        return zoned().get(IsoFields.WEEK_BASED_YEAR);
    }

    public ZonedDateTime zoned() {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && ((CalendarDate) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        return DateConverter.format(this);
    }
}
