package com.gardavio.mypolice;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The body of an unsuccessful response, read once and kept.
 */
public class ErrorBody {
    public final byte[] bytes;

    public ErrorBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public String string() throws IOException {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String readString() throws IOException {
        return string();
    }
}
