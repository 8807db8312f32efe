/*
 * Precise duration field where every unit is a fixed unitMillis, so adding and differencing reduce
 * to multiplying and dividing milliseconds.
 */
package com.gardavio.mypolice;

public class ScaledDurationField extends BaseDurationField {

    public final long unitMillis;

    public ScaledDurationField(DurationFieldType type, long unitMillis) {
        super(type);
        this.unitMillis = unitMillis;
    }

    @Override
    public final boolean isPrecise() {return true;}
    @Override
    public final long getUnitMillis() {return unitMillis;}

    @Override
    public long add(long instant, int value) {
        return FieldMath.safeAdd(instant, value * unitMillis);
    }

    @Override
    public long add(long instant, long value) {
        // Both the multiply and the add go through FieldMath's safe helpers.
        return FieldMath.safeAdd(instant, FieldMath.safeMultiply(value, unitMillis));
    }

    @Override
    public long difference(long minuend, long subtrahend) {
        // Division truncates toward zero: with unitMillis 1000, 2500 ms gives 2 and -2500 ms gives
        // -2.
        return FieldMath.safeSubtract(minuend, subtrahend) / unitMillis;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ScaledDurationField) {
            ScaledDurationField other = (ScaledDurationField) object;
            return getType() == other.getType() && unitMillis == other.unitMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long millis = unitMillis;
        // Folds the 64-bit unitMillis into an int the way Long.hashCode does and adds the type's
        // hash, matching the two values equals compares.
        return ((int) (millis ^ (millis >>> 32))) + getType().hashCode();
    }
}
