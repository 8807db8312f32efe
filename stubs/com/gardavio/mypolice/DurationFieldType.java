// Stand-in for Joda-Time's DurationFieldType: identifies a duration field by name.
package com.gardavio.mypolice;

public class DurationFieldType {
    public final String name;

    public DurationFieldType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
