// Stand-in for Play services' Objects.equal.
package com.gardavio.mypolice;

import java.util.Objects;

public final class EqualityUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
