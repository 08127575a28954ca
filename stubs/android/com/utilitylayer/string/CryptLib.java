// Stands in for the unpublished "utilitylayer" library: AES encryption of passwords.
// AES/CBC/PKCS5Padding; key = SHA-256 of the key string; IV = first 16 bytes of the iv string,
// zero-padded; Base64 (DEFAULT) output.
package com.utilitylayer.string;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib {

    private final Cipher cipher;
    private final MessageDigest sha256;

    public CryptLib() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        sha256 = MessageDigest.getInstance("SHA-256");
    }

    public String encryptPlainText(String plainText, String key, String iv) throws GeneralSecurityException {
        byte[] keyBytes = sha256.digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] ivBytes = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
