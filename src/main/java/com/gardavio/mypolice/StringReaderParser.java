/*
 * Runs a fresh Parser over the pattern text through a StringReader, with new ParseErrors and that
 * parser's own settings.
 */
package com.gardavio.mypolice;

import java.io.StringReader;

public class StringReaderParser {
    public static Pattern2 parse(String pattern, String locale) {
        Parser parser = new Parser();
        return parser.parse(new StringReader(pattern), locale, ParseErrors.create(), parser.settings());
    }
}
