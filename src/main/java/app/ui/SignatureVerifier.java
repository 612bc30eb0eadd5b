/*
 * Checks a Base64 signature over a string against a Base64 X.509 public key. verifySignature
 * rejects empty inputs, parses the key with parsePublicKey and passes it to verifyWithKey.
 * verifyWithKey decodes the signature and runs java.security.Signature over the data's bytes.
 * Errors during verification are logged and return false, but a malformed key makes parsePublicKey
 * throw.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zenvadex.smartlogplus.model.ResRegCoupon;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {

    private static final String verifyTag = StringXorDecoder2.xorDecode("");
    private static final String errorTag = ResRegCoupon.decode("");
    private static final String logTag = StringXorDecoder2.xorDecode("");

    public static boolean verifySignature(String publicKeyString, String data, String signatureStr)
    {
        // TextUtils.isEmpty treats null and "" alike, so a null argument also returns false here,
        // before any decoding.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(publicKeyString) || TextUtils.isEmpty(signatureStr)) {
            Log.e(ResRegCoupon.decode(""),
                    StringXorDecoder2.xorDecode(""));
            return false;
        }

        // An IllegalArgumentException from an unparsable key is not caught here. It reaches the
        // caller instead of becoming false.
        PublicKey key = parsePublicKey(publicKeyString);
        return verifyWithKey(key, data, signatureStr);
    }

    public static PublicKey parsePublicKey(String publicKeyString) {

        try {
            byte[] publicKeyData = Base64.decode(publicKeyString, Base64.DEFAULT);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyData);
            KeyFactory keyFactory = KeyFactory.getInstance(ResRegCoupon.decode(""));
            return keyFactory .generatePublic(x509KeySpec );
        } catch (NoSuchAlgorithmException e) {
            // A missing key algorithm is rethrown as an unchecked RuntimeException. An invalid key
            // spec becomes IllegalArgumentException after logging.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e(StringXorDecoder2.xorDecode(""), ResRegCoupon.decode(""));
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean verifyWithKey(PublicKey key, String data, String signatureStr){
        byte[] signature;

        try {
            // Base64.decode throws IllegalArgumentException on malformed input. Here that is
            // reported as a failed check rather than thrown.
            signature = Base64.decode(signatureStr, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(ResRegCoupon.decode(""), StringXorDecoder2.xorDecode(""));
            return false;
        }



        try {
            Signature sig = Signature.getInstance(ResRegCoupon.decode(""));
            sig.initVerify(key);
            // getBytes uses the default charset, so the signer must encode the same text with the
            // same charset for the check to pass.
            sig.update(data.getBytes());

            if (!sig.verify(signature)) {
                Log.e(StringXorDecoder2.xorDecode(""), ResRegCoupon.decode(""));
                return false;
            }

            return true;
        } catch (NoSuchAlgorithmException e) {
            Log.e(StringXorDecoder2.xorDecode(""), ResRegCoupon.decode(""));

        } catch (InvalidKeyException e) {
            Log.e(StringXorDecoder2.xorDecode(""), ResRegCoupon.decode(""));

        } catch (SignatureException e) {
            Log.e(StringXorDecoder2.xorDecode(""), ResRegCoupon.decode(""));
        }
        // Reached only after one of the three caught exceptions, so every failure path ends in
        // false.
        return false;
    }



    public static String xorUnscramble(String s) { return s; }
}
