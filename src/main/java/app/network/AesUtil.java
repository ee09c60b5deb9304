/*
 * Encrypts a UTF-8 string to Base64 text with a shared key.
 */
package app.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for request bodies: AES/ECB/PKCS5Padding, the key's UTF-8 bytes as the AES key, the
 * ciphertext as standard Base64 without line breaks. The server decrypts with the same settings.
 */
public class AesUtil {

    public static final String TRANSFORM = "AES/ECB/PKCS5Padding";

    public static String encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORM);
        // The key's UTF-8 bytes must be 16, 24 or 32 long for AES; any other length makes init
        // throw InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // PKCS5 padding rounds up to whole 16-byte blocks. For example, a 20-byte text gives 32
        // bytes of ciphertext, which is 44 Base64 characters.
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
