/*
 * A calendar field that reports itself unsupported. Value, text, rounding, setting and range
 * queries throw an UnsupportedOperationException naming the field type, while add and difference
 * calls pass through to the field's DurationUnit. getInstance caches one instance per field type
 * in a shared static map. It reuses that instance while it holds the same DurationUnit object.
 */
package com.gardavio.mypolice;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

public final
class UnsupportedDateTimeField extends CalendarField implements Serializable {

    /**
     * getInstance creates this map lazily and reads and writes it only while holding the class
     * lock.
     */
    public static HashMap<CalendarFieldType, UnsupportedDateTimeField> instances;

    public final CalendarFieldType iType;
    public final DurationUnit iDurationField;

    
    /**
     * Example: asking twice for type A with unit U1 returns the same instance. Asking next for A
     * with U2 builds a new instance and replaces the cached entry, so a later request with U1
     * builds again. Null arguments make the constructor throw before anything is cached.
     */
    public synchronized static UnsupportedDateTimeField getInstance(
            CalendarFieldType field, DurationUnit durationField) {
        UnsupportedDateTimeField value = null;
        if (instances == null) {
            // The first call skips the lookup, since the new map is empty.
            instances = new HashMap<CalendarFieldType, UnsupportedDateTimeField>(7);
        } else {
            value = instances.get(field);
            // Units are compared by identity, not by equals.
            if (value != null && value.getDurationField() != durationField) {
                value = null;
            }
        }
        if (value == null) {
            value = new UnsupportedDateTimeField(field, durationField);
            instances.put(field, value);
        }
        return value;
    }

    /**
     * Public, so callers can bypass the cache; both arguments are required.
     */
    public UnsupportedDateTimeField(CalendarFieldType type,
                                    DurationUnit durationField) {
        super();
        if (type == null || durationField == null) {
            throw new IllegalArgumentException();
        }
        iType = type;
        iDurationField = durationField;
    }

    @Override
    public CalendarFieldType getType() {
        return iType;
    }

    @Override
    public DurationUnit getDurationField() {
        return iDurationField;
    }

    /**
     * This field has no range unit, and getLeapDurationField likewise has no leap unit, so both
     * return null.
     */
    @Override
    public DurationUnit getRangeDurationField() {
        return null;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLenient() {
        return false;
    }

    @Override
    public int get(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public String getName() {
        return iType.getName();
    }

    @Override
    public String getAsText(long instant, Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public String getAsShortText(long instant, Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public String getAsText(PartialTime partial, Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public String getAsShortText(PartialTime partial, Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public String getAsText(int value, Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public String getAsShortText(int value, Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public int getMaximumValue() {
        throw unsupportedOperation();
    }

    @Override
    public long remainder(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public long roundHalfFloor(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public long roundHalfCeiling(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public long roundHalfEven(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public long roundCeiling(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public long roundFloor(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public long getDifferenceAsLong(long instant1, long instant2) {
        // Difference and add calls need no field values, so they go straight to the duration unit:
        // add(instant, 3) returns whatever that unit gives for adding 3.
        return getDurationField().getDifferenceAsLong(instant1, instant2);
    }

    @Override
    public long add(long instant, int duration) {
        return getDurationField().add(instant, duration);
    }

    @Override
    public long set(long instant, int value) {
        throw unsupportedOperation();
    }

    @Override
    public long set(long instant, String text, Locale locale) {
        throw unsupportedOperation();
    }

    @Override
    public boolean isLeap(long instant) {
        throw unsupportedOperation();
    }

    @Override
    public int getMinimumValue() {
        throw unsupportedOperation();
    }

    @Override
    public long add(long instant1, long instant2) {
        return getDurationField().add(instant1, instant2);
    }

    @Override
    public int getDifference(long instant1, long instant2) {
        return getDurationField().getDifference(instant1, instant2);
    }

    @Override
    public DurationUnit getLeapDurationField() {
        return null;
    }

    /**
     * Get a suitable debug string.
     *
     * @return debug string
     */
    @Override
    public String toString() {
        return "UnsupportedDateTimeField";
    }

    /**
     * Builds the exception without throwing it; each caller throws it. The message is the type's
     * string form followed by " field is unsupported".
     */
    public final UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException
            (iType + " field is unsupported");
    }

}
