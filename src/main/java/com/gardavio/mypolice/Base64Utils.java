/*
 * Converts between byte arrays and Base64 text, using UTF-8 for the text and NO_WRAP so the output
 * has no line breaks.
 */
package com.gardavio.mypolice;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Utils {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The value must be non-null; malformed Base64 makes Android's decoder throw
     * IllegalArgumentException.
     */
    public static byte[] decodeBase64(String value) {
        byte[] valueBytes = value.getBytes(UTF8);
        return Base64.decode(valueBytes, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] value) {
        byte[] base64Bytes = Base64.encode(value, Base64.NO_WRAP);
        return new String(base64Bytes, UTF8);
    }

}
