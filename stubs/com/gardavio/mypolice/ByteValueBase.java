// Stand-in for Play services' certificate-data base: certificate bytes, known by their first bytes.
package com.gardavio.mypolice;

public abstract class ByteValueBase {
    public final byte[] head;

    public ByteValueBase(byte[] head) {
        this.head = head;
    }

    public abstract byte[] getBytes();
}
