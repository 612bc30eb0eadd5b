package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class FileCipherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private File write(String name, byte[] data) throws Exception {
        File file = new File(context.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    // as RecordScreen stores a finished recording and the detail screens play and export it
    @Test
    public void recordingIsEncryptedInPlaceAndDecryptsForPlaybackAndExport() throws Exception {
        byte[] audio = new byte[20000];
        for (int i = 0; i < audio.length; i++) {
            audio[i] = (byte) (i * 31);
        }
        File file = write("rec.m4a", audio);

        String stored = FileCipher.encryptFile(context, file.getPath(), null);

        assertEquals(file.getPath(), stored);
        assertFalse(Arrays.equals(audio, Files.readAllBytes(file.toPath())));
        assertArrayEquals(audio, FileCipher.decryptToBytes(context, stored));
        String copy = new File(context.getFilesDir(), "play.m4a").getPath();
        assertEquals(copy, FileCipher.decryptToCopy(context, stored, copy));
        assertArrayEquals(audio, Files.readAllBytes(new File(copy).toPath()));
    }

    // RecordScreen keeps the raw path when encryption fails: such a file still plays
    @Test
    public void fileThatWasNeverEncryptedIsReadAsItIs() throws Exception {
        byte[] audio = {1, 2, 3, 4, 5, 6, 7};
        File file = write("raw.m4a", audio);
        assertArrayEquals(audio, FileCipher.decryptToBytes(context, file.getPath()));
    }

    // each installation makes its own key: a recording copied from another installation doesn't open
    @Test
    public void recordingOfAnotherInstallationDoesNotOpen() throws Exception {
        byte[] audio = new byte[4096];
        File file = write("other.m4a", audio);
        FileCipher.encryptFile(context, file.getPath(), null);
        context.getSharedPreferences("file_cipher", Context.MODE_PRIVATE).edit().clear().commit();
        assertFalse(Arrays.equals(audio, FileCipher.decryptToBytes(context, file.getPath())));
    }

    // a recording that an earlier version stored ('VFC1', the package name's SHA-256 as key) still plays
    @Test
    public void recordingOfAnEarlierVersionStillPlays() throws Exception {
        byte[] audio = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        File file = new File(context.getFilesDir(), "old.m4a");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{'V', 'F', 'C', '1'});
        out.write(iv);
        out.write(cipher.doFinal(audio));
        out.close();
        assertArrayEquals(audio, FileCipher.decryptToBytes(context, file.getPath()));
    }
}
