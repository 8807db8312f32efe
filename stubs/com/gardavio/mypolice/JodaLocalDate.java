// Stand-in for org.joda.time.LocalDate (renamed copy): a calendar day in the device's time zone.
package com.gardavio.mypolice;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public final class JodaLocalDate {
    public final LocalDate date;

    public JodaLocalDate() {
        date = LocalDate.now();
    }

    public JodaLocalDate(Date instant) {
        date = Instant.ofEpochMilli(instant.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
