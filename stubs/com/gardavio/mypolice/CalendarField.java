// Stand-in for Joda-Time's DateTimeField: reads, sets and rounds one field of an instant.
package com.gardavio.mypolice;

import java.util.Locale;

/**
 * Declares only part of Joda-Time's DateTimeField: addWrapField, the partial-based add and set,
 * and the per-instant getMinimumValue and getMaximumValue overloads are absent.
 */
public abstract class CalendarField {
    public abstract CalendarFieldType getType();

    public abstract String getName();

    public abstract boolean isSupported();

    public abstract boolean isLenient();

    public abstract int get(long instant);

    public abstract String getAsText(long instant, Locale locale);

    public abstract String getAsShortText(long instant, Locale locale);

    public abstract String getAsText(PartialTime partial, Locale locale);

    public abstract String getAsShortText(PartialTime partial, Locale locale);

    public abstract String getAsText(int value, Locale locale);

    public abstract String getAsShortText(int value, Locale locale);

    public abstract long add(long instant, int value);

    public abstract long add(long instant, long value);

    public abstract int getDifference(long minuendInstant, long subtrahendInstant);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);

    public abstract long set(long instant, int value);

    public abstract long set(long instant, String text, Locale locale);

    public abstract DurationUnit getDurationField();

    public abstract DurationUnit getRangeDurationField();

    public abstract DurationUnit getLeapDurationField();

    public abstract boolean isLeap(long instant);

    public abstract int getMinimumValue();

    public abstract int getMaximumValue();

    public abstract int getMaximumTextLength(Locale locale);

    public abstract long roundFloor(long instant);

    public abstract long roundCeiling(long instant);

    public abstract long roundHalfFloor(long instant);

    public abstract long roundHalfCeiling(long instant);

    public abstract long roundHalfEven(long instant);

    public abstract long remainder(long instant);
}
