package com.fennedex.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加解密工具: DES fields exchanged with the server (orders, account data).
 * <p>
 * The key string gives the DES key (its first 8 bytes) and the IV (its next 8 bytes); texts travel
 * as Base64. A text that does not decrypt with the key gives null.
 */
public class EncryptUtils {

    /**
     * CBC with PKCS5 padding always pads to whole 8-byte blocks. A 5-byte text encrypts to 8
     * bytes, which is 12 Base64 chars. An 8-byte text gets a full pad block and encrypts to 16
     * bytes.
     */
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * SHA-1 of the text as 40 lower-case hex digits.
     */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a byte unsigned with a leading zero, so -1 gives "ff" and 10 gives
                // "0a". Each byte is always two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String desEncrypt(String key, String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP leaves out line breaks, and desDecrypt decodes with the same flag.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure gives null here, including a key that is too short, the same as null
            // text.
            return null;
        }
    }

    public static String desDecrypt(String key, String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // The key must give at least 16 UTF-8 bytes, because bytes 8 to 15 become the IV. A
        // shorter key throws here, and the callers turn that into null. A multi-byte character
        // counts as several bytes.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[8];
        System.arraycopy(keyBytes, 8, iv, 0, 8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // DESKeySpec takes only the first 8 key bytes.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(iv));
        return cipher;
    }
}
