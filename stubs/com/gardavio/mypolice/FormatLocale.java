// Stand-in for the HTML library's Tag: the name of an element.
package com.gardavio.mypolice;

public final class FormatLocale {
    public final String name;

    public FormatLocale(String name) {
        this.name = name;
    }
}
