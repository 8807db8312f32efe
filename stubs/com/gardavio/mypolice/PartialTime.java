// Stand-in for Joda-Time's ReadablePartial: a partial date-time (type only).
package com.gardavio.mypolice;

public interface PartialTime {
}
