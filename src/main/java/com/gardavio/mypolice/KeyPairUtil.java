package com.gardavio.mypolice;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * The RSA key pair of a login: the server encrypts the session key and IV with its public half.
 */
public final class KeyPairUtil {
    private KeyPairUtil() {
    }

    public static KeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * The public key as Base64 of its X.509 SubjectPublicKeyInfo encoding.
     */
    public static String encodePublicKey(PublicKey key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec spec = KeyFactory.getInstance("RSA").getKeySpec(key, X509EncodedKeySpec.class);
        return Base64.encodeToString(spec.getEncoded(), Base64.NO_WRAP);
    }
}
