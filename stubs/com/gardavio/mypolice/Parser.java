// Stand-in for the HTML library's Parser: reads the whole input and normalizes it with the settings.
package com.gardavio.mypolice;

import java.io.IOException;
import java.io.Reader;

public final class Parser {
    public FormatOptions settings() {
        return FormatOptions.defaults;
    }

    public Pattern2 parse(Reader input, String locale, ParseErrors errors, FormatOptions settings) {
        StringBuilder text = new StringBuilder();
        char[] buf = new char[1024];
        try {
            for (int n = input.read(buf); n != -1; n = input.read(buf)) {
                text.append(buf, 0, n);
            }
        } catch (IOException e) {
            errors.add(e.getMessage());
        }
        return new Pattern2(settings.normalize(text.toString()), locale);
    }
}
