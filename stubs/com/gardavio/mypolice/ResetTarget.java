// Stand-in for the holder ResetTask resets (library of unknown origin): a held value, replaced through a().
package com.gardavio.mypolice;

public final class ResetTarget {
    public Object value;

    public static void a(ResetTarget target, Object value) {
        target.value = value;
    }
}
