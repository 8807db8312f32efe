// Stand-in for the data a JsonConvertible turns into JSON (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface JsonSourceData {
}
