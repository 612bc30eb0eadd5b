package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.File;

public class DeviceUtils {
    /**
     * Calculates the height of the navigation bar
     *
     * @return The height in pixels, 0 if the device has a permanent menu key or a back key
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if(!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            int orientation = context.getResources().getConfiguration().orientation;

            int resourceId = 0;

            if(hasLargeScreenLayout(context))
            {
                // Tablet yes
                resourceId = resources.getIdentifier(
                        orientation == Configuration.ORIENTATION_PORTRAIT
                                ? ResourceStrings.decode("")
                                : ResourceText.decode(""),
                        ResourceStrings.decode(""),
                        ResourceText.decode("")
                );
            } else {
                // Tablet no
                resourceId = resources.getIdentifier(
                        orientation == Configuration.ORIENTATION_PORTRAIT
                                ? ResourceStrings.decode("")
                                : ResourceText.decode(""),
                        ResourceStrings.decode(""),
                        ResourceText.decode("")
                );
            }

            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    public static String unmaskString(String encoded) {
        int i = encoded.length();
        char[] temp = new char[i];

        while (0 <= --i) {
            temp[i] = (char)(encoded.charAt(i) ^ 0x36);
            if (0 <= --i) {
                temp[i] = (char)(encoded.charAt(i) ^ 0x14);
            }
            else {
                break;
            }
        }
        return new String(temp);
    }

    /**
     * @return Available spaces as String [0] internal, [1] external (internal at index 0!)
     */
    public static String[] getStorageFreeSpaces() {
        String[] result = new String[2];
        File path;
        File dir = Environment.getDataDirectory();
        path = Environment.getExternalStorageDirectory();
        final long internalFreeSpace = dir.getFreeSpace();
        final long externalFreeSpace = path.getFreeSpace();
        result[0] = formatMegabytes(internalFreeSpace);
        result[1] = formatMegabytes(externalFreeSpace);

        return result;
    }

    // Megs without comma.
    private static String formatMegabytes(final long bytes) {
        long megs = bytes / (1024 * 1024);
        return new StringBuilder(Long.toString(megs)).toString();
    }
    private static boolean hasLargeScreenLayout(Context context)
    {
        int screenLayout = (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK);
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
