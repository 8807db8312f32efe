// Stand-in for the result type a ResultFactory builds (library of unknown origin; no caller reads it).
package com.gardavio.mypolice;

public final class GoldenResult {
}
