// Stand-in for the measurement SDK's conditional user property: a property set when its trigger event is logged.
package com.gardavio.mypolice;

public final class ConditionalPropertyData {
    public final UserProperty property;
    public final String triggerEventName;

    public ConditionalPropertyData(UserProperty property, String triggerEventName) {
        this.property = property;
        this.triggerEventName = triggerEventName;
    }
}
