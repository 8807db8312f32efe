// Stand-in for the HTML library's ParseErrorList: the errors met while parsing.
package com.gardavio.mypolice;

import java.util.ArrayList;

public final class ParseErrors extends ArrayList<String> {
    public static ParseErrors create() {
        return new ParseErrors();
    }
}
