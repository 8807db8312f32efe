/*
 * Cap subtype built with the value 0 that prints itself as [ButtCap].
 */
package com.gardavio.mypolice;

public final class ButtCap extends Cap {
    public ButtCap() {
        super(0);
    }

    @Override
    public final String toString() {
        return "[ButtCap]";
    }
}
