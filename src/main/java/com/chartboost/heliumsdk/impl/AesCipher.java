/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding, keyed by the UTF-8 bytes of the fixed
 * key and IV strings, and returns the ciphertext as single-line Base64.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES for native: AES/CBC/PKCS5Padding with the key and IV below, output in Base64 (no wrap). */
public class AesCipher {
    public static final String KEY = "cocos2dxGameKey1";
    public static final String IV = "cocos2dxGameIv01";
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public String encrypt(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Both strings are 16 ASCII characters, so the key is 128 bits and the IV fills exactly
        // one AES block; a fresh Cipher on every call means calls share no cipher state.
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // Padding always adds 1 to 16 bytes: 20 input bytes become 32 cipher bytes and 44 Base64
        // characters, and empty input still gives 16 bytes.
        return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
    }
}
