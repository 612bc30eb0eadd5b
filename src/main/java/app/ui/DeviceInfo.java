package app.ui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

// The phone's number, ids, model and network, as the server requests send them.
public class DeviceInfo {
    private final TelephonyManager telephony;

    private DeviceInfo(Context context) {
        this.telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static DeviceInfo getInstance(Context context) {
        return new DeviceInfo(context);
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // The line's number, "" when unknown or not allowed.
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    // The device's id for this app (Settings.Secure.ANDROID_ID), "" when unknown.
    public static String readDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    // The SIM's two-letter country code, "" when there is none.
    public static String getSimCountryIso2(Context context) {
        TelephonyManager tm = telephony(context);
        String iso = tm == null ? null : tm.getSimCountryIso();
        return iso == null ? "" : iso;
    }

    public String getOperatorName() {
        String name = this.telephony == null ? null : this.telephony.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    // MCC and MNC of the network the phone is on.
    public String getNetworkOperator() {
        String op = this.telephony == null ? null : this.telephony.getNetworkOperator();
        return op == null ? "" : op;
    }

    public boolean isNetworkRoaming() {
        return this.telephony != null && this.telephony.isNetworkRoaming();
    }

    public boolean hasSim() {
        return this.telephony != null && this.telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isDualSim() {
        return this.telephony != null && this.telephony.getPhoneCount() > 1;
    }

    // String-decoder alias: the strings it is called with are blanked, so it returns its argument.
    public static String decryptString(String s) {
        return s;
    }
}
