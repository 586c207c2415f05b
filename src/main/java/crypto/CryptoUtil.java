package crypto;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the domain config that the OSS lines serve: Base64 of a 16-byte IV followed by the
 * AES/CBC/PKCS5Padding cipher text of the JSON. The key is the SHA-256 of a seed, in hex, whose first
 * 32 characters are the AES-256 key bytes.
 */
public final class CryptoUtil {

    public static String deriveKey(String seed) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.substring(0, 32);
    }

    // The seed of the start-up config is the application's package name.
    public static String getKey(Context context) throws Exception {
        return deriveKey(context.getPackageName());
    }

    public static String decrypt(String body, String key) throws Exception {
        byte[] data = Base64.decode(body.trim(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOf(data, 16)));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
