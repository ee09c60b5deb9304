/*
 * RSA helpers over Base64 text: keys are Base64 PKCS8 (private) or X.509 (public) strings, passed
 * in or read from PEM assets with their dash lines dropped. The four cipher methods split the data
 * into blocks, run each block through doFinal on one Cipher, join the outputs and encode or decode
 * Base64 at the edges. Every failure is logged and turned into a null return rather than thrown.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加解密工具类
 */
public class RsaUtil {

    public final static String TRANSFORM = "RSA/ECB/PKCS1Padding";

    public final static String ALGORITHM = "RSA";

    /**
     * With a 1024-bit key and PKCS#1 v1.5 padding, each encrypted block is 128 bytes and the
     * padding takes 11, so at most 117 bytes of plaintext fit in one block.
     */
    public final static int ENCRYPT_BLOCK_SIZE = 117;

    /**
     * Ciphertext is read back in 128-byte blocks, the output size of one encrypted block, so
     * decryption assumes the same key size as encryption.
     */
    public final static int DECRYPT_BLOCK_SIZE = 128;

    /**
     * 转码格式
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Base64字符串 -> 字节
     */
    public static byte[] decodeBase64(String buffer) {
        // NO_WRAP matches encodeBase64, which writes one line with no line breaks.
        return Base64.decode(buffer, Base64.NO_WRAP);
    }

    /**
     * 字节 -> Base64字符串
     */
    public static String encodeBase64(byte[] buffer) {
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * 字节数组 -> int
     */
    public static int bytesToInt(byte[] bytes) {
        // Reads the first four bytes big-endian; fewer than four bytes throw
        // BufferUnderflowException.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes); // big-endian by default
        return byteBuffer.getInt();
    }

    /**
     * int -> 字节数组
     */
    public static byte[] intToBytes(int value) {
        // Big-endian, so 1 becomes {0, 0, 0, 1}.
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putInt(value);
        return byteBuffer.array();
    }

    /**
     * 私钥解密
     */
    public static String decryptByPrivateKey(String privateKey, String encryptedData) {
        // Returns null on any failure, including a key that will not load.
        try {
            byte[] encryptedByteArray = decodeBase64(encryptedData);
            // 生成私钥，需要解密用到
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            cipher.init(Cipher.DECRYPT_MODE, loadPrivateKey(privateKey));
            int inputLen = encryptedByteArray.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offset > 0) {
                // Each full 128-byte block is decrypted alone; the last call takes what is left.
                if (inputLen - offset > DECRYPT_BLOCK_SIZE) {
                    cache = cipher.doFinal(encryptedByteArray, offset, DECRYPT_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(encryptedByteArray, offset, inputLen - offset);
                }
                out.write(cache, 0, cache.length);
                i++;
                // Offset is rebuilt from the block count, so for 384 bytes it goes 0, 128, 256,
                // 384 and the loop ends after three blocks.
                offset = i * DECRYPT_BLOCK_SIZE;
            }

            byte[] decryptedByteArray = out.toByteArray();
            out.close();
            // Decrypted bytes are read as UTF-8, matching how the encrypt methods turn text into
            // bytes.
            return new String(decryptedByteArray, CHARSET);
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 公钥解密（公钥读取自assets）
     */
    public static String decryptByAssetPublicKey(Context ctx, String encryptedData) {
        try {
            byte[] encryptedByteArray = decodeBase64(encryptedData);
            // 生成公钥，需要解密用到
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            // Reads the public key text from the app's assets on every call.
            cipher.init(Cipher.DECRYPT_MODE, loadPublicKey(readAssetText(ctx, "pkcs8_rsa_public_key.pem")));
            int inputLen = encryptedByteArray.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offset > 0) {
                if (inputLen - offset > DECRYPT_BLOCK_SIZE) {
                    cache = cipher.doFinal(encryptedByteArray, offset, DECRYPT_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(encryptedByteArray, offset, inputLen - offset);
                }
                out.write(cache, 0, cache.length);
                i++;
                offset = i * DECRYPT_BLOCK_SIZE;
            }

            byte[] decryptedByteArray = out.toByteArray();
            out.close();
            return new String(decryptedByteArray, CHARSET);
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 私钥加密（私钥读取自assets）
     */
    public static String encryptByAssetPrivateKey(Context ctx, String sourceData) {
        try {
            // Returns null on any failure; plaintext is encoded as UTF-8 before splitting.
            byte[] sourceByteArray = sourceData.getBytes(CHARSET);
            // 使用私钥加密
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            cipher.init(Cipher.ENCRYPT_MODE, loadPrivateKey(readAssetText(ctx, "pkcs8_rsa_private_key.pem")));

            int inputLen = sourceByteArray.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offset > 0) {
                // For 300 bytes the chunks are 117, 117 and 66; each gives a 128-byte block, so
                // the output is 384 bytes before Base64.
                if (inputLen - offset > ENCRYPT_BLOCK_SIZE) {
                    cache = cipher.doFinal(sourceByteArray, offset, ENCRYPT_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(sourceByteArray, offset, inputLen - offset);
                }
                out.write(cache, 0, cache.length);
                i++;
                offset = i * ENCRYPT_BLOCK_SIZE;
            }

            byte[] encryptedByteArray = out.toByteArray();
            out.close();
            // Base64 with NO_WRAP gives one line that decodeBase64 can read back.
            return encodeBase64(encryptedByteArray);
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 公钥加密
     */
    public static String encryptByPublicKey(String key, String sourceData) {
        try {
            byte[] sourceByteArray = sourceData.getBytes(CHARSET);

            // 使用公钥加密
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(key));

            int inputLen = sourceByteArray.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offset > 0) {
                if (inputLen - offset > ENCRYPT_BLOCK_SIZE) {
                    cache = cipher.doFinal(sourceByteArray, offset, ENCRYPT_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(sourceByteArray, offset, inputLen - offset);
                }
                out.write(cache, 0, cache.length);
                i++;
                offset = i * ENCRYPT_BLOCK_SIZE;
            }

            byte[] encryptedByteArray = out.toByteArray();
            out.close();
            return encodeBase64(encryptedByteArray);
        } catch (Exception e) {
            logError(e);
        }

        return null;
    }

    /**
     * 取得私钥
     *
     * @return PrivateKey 私钥
     */
    public static PrivateKey loadPrivateKey(String key) {
        // Returns null when the text is not a valid Base64 PKCS8 key, so the caller's cipher init
        // then fails and that method returns null too.
        try {
            // 由Base64字符串还原出密钥
            byte[] keyBytes = decodeBase64(key);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            // 生成私钥
            return keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 取得公钥
     *
     * @return PublicKey 公钥
     */
    public static PublicKey loadPublicKey(String key) {
        // Returns null when the text is not a valid Base64 X.509 key, which again makes the
        // calling cipher method return null.
        try {
            // 由Base64字符串还原出密钥
            byte[] keyBytes = decodeBase64(key);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            // 生成公钥
            return keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    /**
     * 读取assets中的密钥文件，跳过以'-'开头的行
     */
    public static String readAssetText(Context ctx, String asset) {
        // Returns null for an empty asset name or on any read error.
        String str = null;
        try {
            if (TextUtils.isEmpty(asset)) {
                return null;
            }
            InputStream inputStream = ctx.getAssets().open(asset);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder builder = new StringBuilder();
            String str1;
            while ((str1 = reader.readLine()) != null) {
                // Blank lines and lines starting with '-' are dropped, so only the key body
                // reaches loadPrivateKey or loadPublicKey.
                if (!str1.isEmpty() && str1.charAt(0) != '-') {
                    // Each kept line ends with a carriage return, not a newline.
                    builder.append(str1).append(((char) 13));
                }
            }
            reader.close();
            inputStream.close();
            str = builder.toString();
        } catch (Exception e) {
            logError(e);
        }
        return str;
    }

    /**
     * Shared error path: prints the stack trace and logs the message; each caller then returns
     * null.
     */
    public static void logError(Exception e) {
        e.printStackTrace();
        HttpLogger.error("出现异常：" + e.getMessage());
    }
}
