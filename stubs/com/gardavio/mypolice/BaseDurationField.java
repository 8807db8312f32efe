// Stand-in for Joda-Time's BaseDurationField: a duration field of a type, measured in whole units.
package com.gardavio.mypolice;

public abstract class BaseDurationField extends DurationUnit {
    public final DurationFieldType type;

    public BaseDurationField(DurationFieldType type) {
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    public final DurationFieldType getType() {
        return type;
    }

    public abstract boolean isPrecise();

    public abstract long getUnitMillis();

    /** Whole units between the two instants. */
    public abstract long difference(long minuend, long subtrahend);

    @Override
    public long getDifferenceAsLong(long minuendInstant, long subtrahendInstant) {
        return difference(minuendInstant, subtrahendInstant);
    }

    @Override
    public int getDifference(long minuendInstant, long subtrahendInstant) {
        return Math.toIntExact(difference(minuendInstant, subtrahendInstant));
    }
}
