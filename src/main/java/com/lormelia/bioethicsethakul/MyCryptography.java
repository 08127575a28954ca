/*
 * Converts strings to and from URL-safe Base64 ciphertext using triple DES in ECB mode, with one
 * key held in the instance. Encrypt and decrypt must be called with the same hash flag, since it
 * decides whether the key bytes are the key string's own UTF-8 bytes or its 16-byte MD5 digest.
 * Either method catches every exception, prints the stack trace and returns an empty string.
 */
package com.lormelia.bioethicsethakul;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MyCryptography  {
    private final String UNICODE_FORMAT = "UTF8";
    private String key ="YOUR_SECRET_KEY_";

    public MyCryptography() {
    }
    /**
     * Encodes the input as UTF-8, builds the key bytes, encrypts with padding up to a whole 8-byte
     * block, then Base64-encodes. A null input throws inside the try and so yields an empty
     * string.
     */
    public String encrypt(final String stringToEncrypt,final boolean useHashForKeys){
        try
        {
            final byte[] stringToEncryptAsBytes = stringToEncrypt.getBytes(UNICODE_FORMAT);
            byte[] keyBytes;
            if (useHashForKeys)
            {
                keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(UNICODE_FORMAT));
            }
            else
            {
                keyBytes = key.getBytes(UNICODE_FORMAT);
            }

            // From here the local key shadows the field; the field was already read above.
            SecretKey key = new SecretKeySpec(keyBytes, "DESede");

            final Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            final byte[] encryptedTextBytes = cipher.doFinal(stringToEncryptAsBytes);
            // NO_WRAP omits line breaks and URL_SAFE uses '-' and '_' in place of '+' and '/', so
            // the result can go into a URL unescaped.
            return Base64.encodeToString(encryptedTextBytes,Base64.NO_WRAP | Base64.URL_SAFE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }
    public String decrypt(final String stringToDecrypt, final boolean useHash)
    {
        try
        {
            // These flags must match those used in encrypt, or the alphabet differs and the bytes
            // will not decode.
            final byte[] stringToDecryptAsBytes = Base64.decode(stringToDecrypt,Base64.NO_WRAP | Base64.URL_SAFE);
            byte[] keyBytes = null;

            if (useHash)
            {
                keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(UNICODE_FORMAT));
            }
            else
            {
                keyBytes = key.getBytes(UNICODE_FORMAT);
            }

            SecretKey key = new SecretKeySpec(keyBytes, "DESede");

            final Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            final byte[] decryptedTextBytes = cipher.doFinal(stringToDecryptAsBytes);

            // Bytes are read as UTF-8, matching the encoding used when encrypting.
            return new String(decryptedTextBytes, StandardCharsets.UTF_8);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }
}
