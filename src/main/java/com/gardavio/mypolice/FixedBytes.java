/*
 * Keeps the whole byte array for getBytes, but gives the base class only its first 25 bytes.
 */
package com.gardavio.mypolice;

import java.util.Arrays;

public final class FixedBytes extends ByteValueBase {
    public final byte[] data;

    public FixedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.data;
    }
}
