package com.gardavio.mypolice;

import android.util.Base64;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Base64 text of the session key and IV, as the token store keeps them.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(SecretKey key) {
        return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
    }

    public static String encode(IvParameterSpec iv) {
        return Base64.encodeToString(iv.getIV(), Base64.NO_WRAP);
    }
}
