// Stand-in for Google Play services' GooglePlayServicesUtil (Play services can't be had). The stand-ins
// in stubs/com/google/android/gms are always present, so availability is SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return context == null ? ConnectionResult.SERVICE_INVALID : ConnectionResult.SUCCESS;
    }

    // The errors a user can mend by installing, updating or enabling Play services.
    public static boolean isUserRecoverableError(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                return true;
            default:
                return false;
        }
    }
}
