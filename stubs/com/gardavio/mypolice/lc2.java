// Stand-in for org.joda.time.Years (renamed copy): the whole years between two days.
package com.gardavio.mypolice;

import java.time.temporal.ChronoUnit;

public final class lc2 {
    public final int years;

    public lc2(int years) {
        this.years = years;
    }

    public static lc2 a(rb2 start, rb2 end) {
        return new lc2((int) ChronoUnit.YEARS.between(start.date, end.date));
    }

    public int m() {
        return years;
    }
}
