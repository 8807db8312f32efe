// Stand-in for the HTML library's Attributes: named values whose names normalize() lower-cases.
package com.gardavio.mypolice;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FormatOptions2 extends LinkedHashMap<String, String> {
    public void normalize() {
        Map<String, String> copy = new LinkedHashMap<>(this);
        clear();
        for (Map.Entry<String, String> e : copy.entrySet()) {
            put(TextNormalizer.normalize(e.getKey()), e.getValue());
        }
    }
}
