// Stand-in for the HTML library's parsed document, under the tree's renamed vocabulary: the normalized text read and its locale.
package com.gardavio.mypolice;

public final class Pattern2 {
    public final String text;
    public final String locale;

    public Pattern2(String text, String locale) {
        this.text = text;
        this.locale = locale;
    }
}
