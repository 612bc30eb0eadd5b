/*
 * Opens a URL in another app by starting an activity from an intent whose action and URI prefix
 * come from helper strings.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlLauncher {
    private static Logger logger = Logger.getInstance();

    /**
     * Returns true only when startActivity returns without throwing. A missing handler activity or
     * a security refusal is logged and yields false, and any other exception propagates to the
     * caller.
     */
    public static boolean openUrl(Context context, String url) {
        boolean result = false;
        try {
            logger.debug(new StringBuilder().insert(0, PreferenceStore.unscramble("")).append(url).toString());
            Intent i = new Intent(XorDecoder.xorDecode(""));
            i.setData(Uri.parse(new StringBuilder().insert(0, PreferenceStore.unscramble("")).append(url).toString()));
            // NEW_TASK lets the intent start from a context that is not an Activity, such as an
            // application or service context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            result = true;
        } catch (ActivityNotFoundException ex) {
            logger.error(new StringBuilder().insert(0, XorDecoder.xorDecode("")).append(ex.getMessage()).toString(), ex);
        } catch (SecurityException ex) {
            logger.error(new StringBuilder().insert(0, PreferenceStore.unscramble("")).append(ex.getMessage()).toString(), ex);
        }
        return result;
    }
}
