package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Coupons ("function expansion" codes) the company server accepted, kept in the app's default
 * SharedPreferences as code -> in-app item id. Only ServerRequestManager's coupon reply saves one.
 */
public class CouponManager {
    private static final String KEY_COUPONS = "coupons";

    private static JSONObject load(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return new JSONObject(prefs.getString(KEY_COUPONS, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void saveCoupon(Context context, String code, String itemId) {
        if (code == null || code.length() == 0 || itemId == null) return;
        JSONObject coupons = load(context);
        try {
            coupons.put(code, itemId);
        } catch (JSONException e) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_COUPONS, coupons.toString()).commit();
    }

    /** The in-app item the coupon stands for, or null for an unknown code. */
    public static String getCouponItemId(Context context, String code) {
        if (code == null) return null;
        JSONObject coupons = load(context);
        return coupons.has(code) ? coupons.optString(code, null) : null;
    }

    public static int getCouponCount(Context context) {
        return load(context).length();
    }

    public static boolean hasCoupon(Context context) {
        return getCouponCount(context) > 0;
    }

    public static boolean hasActiveCoupon(Context context) { return hasCoupon(context); }
    public static boolean isCouponActive(Context context) { return hasCoupon(context); }
    public static boolean isCouponApplied(Context context) { return hasCoupon(context); }

    /** "code=item" of each coupon, comma separated. */
    public static String getCouponInfo(Context context) {
        JSONObject coupons = load(context);
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> it = coupons.keys(); it.hasNext(); ) {
            String code = it.next();
            if (sb.length() > 0) sb.append(',');
            sb.append(code).append('=').append(coupons.optString(code));
        }
        return sb.toString();
    }
}
