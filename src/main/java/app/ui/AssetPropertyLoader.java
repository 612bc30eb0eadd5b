/*
 * Reads settings from an encrypted asset. getAssetProperty opens the asset and passes the stream
 * to decryptAssetContent, which Base64-decodes it, turns the bytes into text and decrypts it with
 * a key that readAssetText cuts out of an asset. The plaintext is parsed as Properties and one key
 * is looked up. Nothing is cached, so each lookup reopens and decrypts the assets.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.io.IOUtils;

public class AssetPropertyLoader {
    private static final String CONFIG_FILE_NAME = WindowUtils.xorUnscramble("");

    private static final String ENCODING_NAME = AppException2.decodeString("");

    /**
     * Returns an empty string when the asset cannot be opened or read; the stream is closed in
     * finally either way.
     */
    public static String readAssetText(Context context) {
        InputStream inputStream = null;
        AssetManager assManager  = null;
        String result = "";
        try {
            assManager = context.getAssets();
            inputStream = assManager.open(AppException2.decodeString(""));
            if (inputStream != null) {
                String rnd = IOUtils.toString(inputStream, WindowUtils.xorUnscramble(""));
                // the last two characters give the offset where the key starts
                String indexStr = rnd.substring(rnd.length() - 2, rnd.length());
                // The text must end in two decimal digits no greater than its length minus two, or
                // parseInt or substring throws, and only IOException is caught. Example:
                // "xyzKEY03" has length 8 and offset 3, giving substring(3, 6) = "KEY".
                int index = Integer.parseInt(indexStr);
                String realData = rnd.substring(index, rnd.length() - 2);
                result = realData;
            }
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * Returns an empty string if the charset is unsupported, and null if decryption throws one of
     * the caught exceptions, because result keeps its initial value.
     */
    public static String decryptAssetContent(Context context, InputStream inputStream) {
        String result = null;

        byte[] encryptedBuf = Base64.decode(ConvertUtils.readStream(inputStream), Base64.DEFAULT);
        String encryptedText = null;
        try {
            encryptedText = new String(encryptedBuf, AppException2.decodeString(""));
        } catch (UnsupportedEncodingException e1) {
            return "";
        }
        // The key asset is reread on each call; an unreadable one gives an empty key.
        String keyValue = readAssetText(context);

        try {
            result = CryptoUtil.decrypt(encryptedText, keyValue);
        } catch (InvalidKeyException e) {
        } catch (UnsupportedEncodingException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (BadPaddingException e) {
        }

        return result;
    }

    /**
     * A missing key, an unopened asset and an IOException all give an empty string rather than
     * null.
     */
    public static String getAssetProperty(Context context, String key) {

        InputStream inputStream = null;
        AssetManager assManager  = null;
        String result = null;
        try {
            assManager = context.getAssets();

            Properties properties = new Properties();

            inputStream = assManager.open(AppException2.decodeString(""));

            if (inputStream != null) {
            	
                // Only the decrypted text has to be valid Properties syntax.
                properties.load(new StringReader(decryptAssetContent(context, inputStream)));
                result = properties.getProperty(key);
            }
        } catch (IOException e) {
            if(result == null){
                result = "";
            }
            return result;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        if(result == null){
            result = "";
        }
        return result;
    }

    /**
     * Reads the asset named by the xorUnscramble call as plain Properties, without decryption, and
     * sets the key on that object; an IOException ends the call quietly.
     */
    public static void setAssetProperty(Context context, String key, String value) {

        InputStream inputStream = null;
        AssetManager assManager  = null;
        try {
            assManager = context.getAssets();

            Properties properties = new Properties();

            inputStream = assManager.open(WindowUtils.xorUnscramble(""));

            if (inputStream != null) {
                properties.load(inputStream);

            	properties.setProperty(key, value);
            }
        } catch (IOException e) {
            return;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }
}
