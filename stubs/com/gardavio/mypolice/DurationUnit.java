// Stand-in for Joda-Time's DurationField: adds amounts of a unit to instants and measures between them.
package com.gardavio.mypolice;

public abstract class DurationUnit {
    public abstract long add(long instant, int value);

    public abstract long add(long instant, long value);

    public abstract int getDifference(long minuendInstant, long subtrahendInstant);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);
}
