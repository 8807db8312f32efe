// Stand-in for the HTML library's Element: a tag with its base text and attributes, printed by its subclasses.
package com.gardavio.mypolice;

public abstract class AbstractFormatter {
    public final FormatLocale formatLocale;
    public final String pattern;
    public final FormatOptions2 options;

    public AbstractFormatter(FormatLocale formatLocale, String pattern, FormatOptions2 options) {
        this.formatLocale = formatLocale;
        this.pattern = pattern;
        this.options = options;
    }

    public abstract void printValue(Appendable out, int value, FormatterHelper.FormatState state);

    public abstract void printPadding(Appendable out, int count, FormatterHelper.FormatState state);
}
