// Stand-in for the HTML library's Document, for its nested OutputSettings (here FormatState).
package com.gardavio.mypolice;

public final class FormatterHelper {
    /** The settings an element is printed with. */
    public static final class FormatState {
    }
}
