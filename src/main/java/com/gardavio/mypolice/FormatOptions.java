/*
 * Pair of switches controlling text handling. normalize always trims the pattern and then runs
 * TextNormalizer unless skipEscape is set. finish calls normalize() on the collector unless
 * skipFinish is set.
 */
package com.gardavio.mypolice;

public class FormatOptions {

    /**
     * The shared instances cover the two common cases: defaults does both steps, and passthrough
     * skips both.
     */
    public static final FormatOptions defaults = new FormatOptions(false, false);
    public static final FormatOptions passthrough = new FormatOptions(true, true);

    public final boolean skipEscape;
    public final boolean skipFinish;

    public FormatOptions(boolean skipEscape, boolean skipFinish) {
        this.skipEscape = skipEscape;
        this.skipFinish = skipFinish;
    }

    public String normalize(String pattern) {
        String normalizedPattern = pattern.trim();
        return skipEscape ? normalizedPattern : TextNormalizer.normalize(normalizedPattern);
    }

    public FormatOptions2 finish(FormatOptions2 collector) {
        if (!skipFinish) collector.normalize();
        // The same collector object is returned, so calls can be chained whether or not it was
        // changed.
        return collector;
    }
}
