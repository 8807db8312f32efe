/*
 * Looks up time zones by id and lists the ids it can supply.
 */
package com.gardavio.mypolice;

import java.util.Set;

public interface ZoneProvider {

    public DateTimeZone getZone(String id);

    public Set<String> getAvailableIds();
}
