// Stand-in for Joda-Time's DateTimeFormatter: a compiled date-time pattern, on java.time's formatter.
package com.gardavio.mypolice;

import java.time.format.DateTimeFormatter;

public final class CompiledPattern {
    public final DateTimeFormatter formatter;

    public CompiledPattern(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }
}
