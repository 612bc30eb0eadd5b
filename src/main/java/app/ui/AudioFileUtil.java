package app.ui;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Recording files as the upload sees them. getFileVersion tells the app's own encrypted format
 * (FileCipher: "VFC" and a version digit) from a plain file (0). encryptFile prepares the end-to-end
 * encrypted upload of secure builds: the recording's plain content, AES/CBC encrypted with the
 * SHA-256 of the one-time password (which the server gets RSA-encrypted), written as IV + cipher text.
 */
public class AudioFileUtil {
    private static final byte[] FORMAT_MAGIC = {'V', 'F', 'C'};

    public static int getFileVersion(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] head = new byte[FORMAT_MAGIC.length + 1];
            if (in.read(head) != head.length) {
                return 0;
            }
            for (int i = 0; i < FORMAT_MAGIC.length; i++) {
                if (head[i] != FORMAT_MAGIC[i]) {
                    return 0;
                }
            }
            return Character.isDigit(head[FORMAT_MAGIC.length]) ? head[FORMAT_MAGIC.length] - '0' : 0;
        } catch (IOException e) {
            return 0;
        } finally {
            close(in);
        }
    }

    /** Returns the path of the encrypted copy (beside the file), null on failure. */
    public static String encryptFile(Context context, String path, String password) {
        byte[] plain = FileCipher.decryptToBytes(context, path);
        if (plain == null || password == null) {
            return null;
        }
        File target = new File(path + ".e2e");
        OutputStream out = null;
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            out = new FileOutputStream(target);
            out.write(iv);
            out.write(cipher.doFinal(plain));
            return target.getAbsolutePath();
        } catch (GeneralSecurityException | IOException e) {
            target.delete();
            return null;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
