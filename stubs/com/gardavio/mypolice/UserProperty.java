// Stand-in for the measurement SDK's user property: a name and a string, long or double value.
package com.gardavio.mypolice;

public final class UserProperty {
    public final String name;
    public final String stringValue;
    public final Long longValue;
    public final Double doubleValue;

    public UserProperty(String name, String stringValue, Long longValue, Double doubleValue) {
        this.name = name;
        this.stringValue = stringValue;
        this.longValue = longValue;
        this.doubleValue = doubleValue;
    }

    /** The value set, or null when the property is to be removed. */
    public Object getValue() {
        return stringValue != null ? stringValue : longValue != null ? longValue : doubleValue;
    }
}
