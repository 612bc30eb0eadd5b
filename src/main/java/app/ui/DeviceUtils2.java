/*
 * Static helpers that read the locale of a Context's current configuration and return its country
 * display name, country code or language code. The class also has an SDK-level check and a two-key
 * XOR string routine.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

public class DeviceUtils2 {
    /**
     * True for every API level up to and including ICE_CREAM_SANDWICH_MR1 (15).
     */
    public static boolean isOldSdk() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    public static String getCountryDisplayName(Context context) {
        String displayCounty = context.getResources().getConfiguration().locale.getDisplayCountry();
        return displayCounty;
    }

    public static String getCountryCode(Context context) {
        String countryCode = context.getResources().getConfiguration().locale.getCountry();
        return countryCode;
    }

    public static String getLanguageCode(Context context) {
        String languageCode = context.getResources().getConfiguration().locale.getLanguage();
        return languageCode;
    }

    /**
     * Same scheme as ConfigException.xorDecode with different keys: 0x43 on the last character and
     * every second one before it, 0x20 on the others. An empty string returns empty.
     */
    public static String xorDecode(String str) {
        int len = str.length();
        final char[] buffer = new char[len];
        --len;
        while (len >= 0) {
            buffer[len] = (char) (str.charAt(len) ^ 0x43);
            --len;
            if (len < 0) {
                break;
            }
            buffer[len] = (char) (str.charAt(len) ^ 0x20);
            --len;
        }
        return new String(buffer);
    }
}
