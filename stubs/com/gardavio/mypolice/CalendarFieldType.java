// Stand-in for Joda-Time's DateTimeFieldType: identifies a date-time field by name.
package com.gardavio.mypolice;

public class CalendarFieldType {
    public final String name;

    public CalendarFieldType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
