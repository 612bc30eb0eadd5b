package app.ui;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Decrypts the Base64 AES/CBC texts the app receives (licence key, config) with the asset key:
// the key's UTF-8 bytes (16, 24 or 32) are the AES key and its first 16 bytes the IV.
public class CryptoUtil {

    public static String decrypt(String encrypted, String key) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] keyBytes = key.getBytes("UTF-8");
        if (keyBytes.length < 16) {
            throw new InvalidKeyException("key too short");
        }
        byte[] iv = new byte[16];
        System.arraycopy(keyBytes, 0, iv, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        byte[] data;
        try {
            data = Base64.decode(encrypted, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IllegalBlockSizeException(e.getMessage());
        }
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
