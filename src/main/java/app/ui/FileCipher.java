package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Encrypts recording files with AES (CBC, PKCS5 padding) and decrypts them for playback and export.
// The key is random, made once per installation and kept in the app's private settings.
// An encrypted file is: MAGIC, a random 16-byte IV, the cipher text. Files that start with OLD_MAGIC
// were written with the SHA-256 of the package name as key and still decrypt with it. A file without
// either was never encrypted (encryption failed when it was saved) and is read as it is.
public class FileCipher {
    private static final byte[] MAGIC = {'V', 'F', 'C', '2'};
    private static final byte[] OLD_MAGIC = {'V', 'F', 'C', '1'};
    private static final int IV_LENGTH = 16;
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_SETTINGS = "file_cipher";
    private static final String KEY_NAME = "key";

    private static synchronized SecretKeySpec key(Context context) {
        SharedPreferences settings = context.getSharedPreferences(KEY_SETTINGS, Context.MODE_PRIVATE);
        String stored = settings.getString(KEY_NAME, null);
        if (stored == null) {
            byte[] raw = new byte[32];
            new SecureRandom().nextBytes(raw);
            stored = Base64.encodeToString(raw, Base64.NO_WRAP);
            settings.edit().putString(KEY_NAME, stored).commit();
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    // the key of the files that start with OLD_MAGIC
    private static SecretKeySpec oldKey(Context context) throws GeneralSecurityException, IOException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        return new SecretKeySpec(sha.digest(context.getPackageName().getBytes("UTF-8")), "AES");
    }

    // Encrypts the file at path into destPath (null: in place). Returns the encrypted file's path, null on failure.
    public static String encryptFile(Context context, String path, String destPath) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        String target = destPath != null ? destPath : path;
        if (isEncrypted(path)) {
            return target.equals(path) ? path : copy(path, target);
        }
        File tmp = new File(target + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(context), new IvParameterSpec(iv));
            in = new FileInputStream(path);
            FileOutputStream fileOut = new FileOutputStream(tmp);
            out = fileOut;
            fileOut.write(MAGIC);
            fileOut.write(iv);
            out = new CipherOutputStream(fileOut, cipher);
            pipe(in, out);
            out.close();
            out = null;
            File targetFile = new File(target);
            if (targetFile.exists() && !targetFile.delete()) {
                return null;
            }
            return tmp.renameTo(targetFile) ? target : null;
        } catch (GeneralSecurityException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
            close(out);
            tmp.delete();
        }
    }

    // The plain content of the file, null when it can't be read or decrypted.
    public static byte[] decryptToBytes(Context context, String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        return decryptTo(context, path, out) ? out.toByteArray() : null;
    }

    // Writes the plain content of the file to destPath. Returns destPath, null on failure.
    public static String decryptToCopy(Context context, String path, String destPath) {
        if (destPath == null) {
            return null;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(destPath);
            boolean ok = decryptTo(context, path, out);
            out.close();
            out = null;
            if (!ok) {
                new File(destPath).delete();
                return null;
            }
            return destPath;
        } catch (IOException e) {
            return null;
        } finally {
            close(out);
        }
    }

    private static boolean decryptTo(Context context, String path, OutputStream out) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] head = new byte[MAGIC.length];
            int n = readFully(in, head);
            boolean old = Arrays.equals(head, OLD_MAGIC);
            if (n < MAGIC.length || !(old || Arrays.equals(head, MAGIC))) {
                out.write(head, 0, n);
                pipe(in, out);
                return true;
            }
            byte[] iv = new byte[IV_LENGTH];
            if (readFully(in, iv) < IV_LENGTH) {
                return false;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, old ? oldKey(context) : key(context), new IvParameterSpec(iv));
            in = new CipherInputStream(in, cipher);
            pipe(in, out);
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    private static boolean isEncrypted(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] head = new byte[MAGIC.length];
            return readFully(in, head) == MAGIC.length && (Arrays.equals(head, MAGIC) || Arrays.equals(head, OLD_MAGIC));
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    private static String copy(String from, String to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            pipe(in, out);
            return to;
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static int readFully(InputStream in, byte[] buf) throws IOException {
        int total = 0;
        while (total < buf.length) {
            int n = in.read(buf, total, buf.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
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
