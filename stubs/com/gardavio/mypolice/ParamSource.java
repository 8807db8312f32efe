// Stand-in for the source of values a ResultFactory reads (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface ParamSource {
}
