/*
 * Parses a string through StringReaderParser, passing an empty string as the second argument.
 */
package com.gardavio.mypolice;

public class DefaultParser {
    public static Pattern2 parse(String s) {
        return StringReaderParser.parse(s, "");
    }
}
