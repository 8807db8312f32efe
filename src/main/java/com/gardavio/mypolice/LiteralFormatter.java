/*
 * Formatter built from a locale, pattern and options whose value and padding printing write
 * nothing to the output.
 */
package com.gardavio.mypolice;

public class LiteralFormatter extends AbstractFormatter {
    public LiteralFormatter(FormatLocale formatLocale, String pattern, FormatOptions2 options) {
        super(formatLocale, pattern, options);
    }

    @Override
    public void printValue(Appendable out, int value, FormatterHelper.FormatState state) {
        //NOOP
    }

    @Override
    public void printPadding(Appendable out, int count, FormatterHelper.FormatState state) {
        //NOOP
    }
}
