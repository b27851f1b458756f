package com.fentavex.business.util;

import android.text.TextUtils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Decrypts values the app keeps DES-encrypted in its preferences (the saved token). Values are
 * Base64 text of DES/ECB/PKCS5Padding cipher text of UTF-8 text, made with the app's fixed key
 * KEY; whatever stores such a value must encrypt it the same way.
 */
public class DesDecryptor {

    private static final String KEY = "fentavex";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private DesDecryptor() {
    }

    /**
     * The plain text of encrypted; an empty string when encrypted is empty, not Base64, or does
     * not decrypt with the key (wrong key or damaged data), so a bad value reads as no token.
     */
    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            byte[] data = CryptoUtils.decode(encrypted);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(new DESKeySpec(KEY.getBytes(UTF_8))));
            return new String(cipher.doFinal(data), UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
