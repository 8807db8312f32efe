// Stand-in for Joda-Time's DateTimeZone: a time zone known by its id, with its offsets and transitions.
package com.gardavio.mypolice;

public abstract class DateTimeZone {
    public final String id;

    protected DateTimeZone(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    public abstract String getNameKey(long millis);

    public abstract int getOffset(long millis);

    public abstract int getStandardOffset(long millis);

    public abstract boolean isFixed();

    public abstract long nextTransition(long millis);

    public abstract long previousTransition(long millis);

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public int hashCode() {
        return 57 + id.hashCode();
    }
}
