/*
 * Recovers symmetric session material from Base64 text with an RSA private key: decrypt does the
 * RSA work, and decryptKey and decryptIv wrap the raw bytes it returns as an AES key or an IV.
 */
package com.gardavio.mypolice;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the AES session key and IV that the token endpoint sends encrypted with the login's
 * RSA public key (RSA/ECB/PKCS1Padding, Base64).
 */
public final class CipherUtil {
    /**
     * Only static methods, so instances are not allowed.
     */
    private CipherUtil() {
    }

    public static SecretKey decryptKey(String encrypted, PrivateKey key) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The key length is whatever byte count decrypts; SecretKeySpec does not check it, so a
        // wrong length fails only when a cipher is set up with the key.
        return new SecretKeySpec(decrypt(encrypted, key), "AES");
    }

    public static IvParameterSpec decryptIv(String encrypted, PrivateKey key) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return new IvParameterSpec(decrypt(encrypted, key));
    }

    public static byte[] decrypt(String encrypted, PrivateKey key) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // A new Cipher per call, since Cipher objects are not thread-safe.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Malformed Base64 throws IllegalArgumentException; a wrong key or altered text fails with
        // BadPaddingException.
        return cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
    }
}
