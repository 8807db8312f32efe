// Stand-in for org.joda.time.Years (renamed copy): the whole years between two days.
package com.gardavio.mypolice;

import java.time.temporal.ChronoUnit;

public final class JodaYears {
    public final int years;

    public JodaYears(int years) {
        this.years = years;
    }

    public static JodaYears a(JodaLocalDate start, JodaLocalDate end) {
        return new JodaYears((int) ChronoUnit.YEARS.between(start.date, end.date));
    }

    public int m() {
        return years;
    }
}
