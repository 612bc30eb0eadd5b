package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

/** 앱 기본 환경설정값을 관리하는 클래스 */
public class PreferenceStore {

	/** @fun setStringPreference @desc String Pref값을 저장하는 함수
	 * @param ctx 앱 메인 context
	 * @param key String Key 값 
	 * @param val String Pref 값  */
	public static void setStringPreference(Context ctx, String key, String val) {
		// Preference에 값 등록
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		Editor editor = prefs.edit();
		editor.putString(key, val);

		editor.commit();
	}

	/** @fun removePreference @desc Pref값을 삭제하는 함수 */
	public static void removePreference(Context ctx, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		Editor editor = prefs.edit();
		editor.remove(key);
		editor.commit();
	}

	/** @fun getLongPreference */
	public static long getLongPreference(Context ctx, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		String str = prefs.getString(key, "");

		if(str.length() <= 0) return 0;

		return Long.parseLong(str);
	}

	/** @fun setLongPreference @desc long Pref값을 저장하는 함수 */
	public static void setLongPreference(Context ctx, String key, long val) {
		// Preference에 값 등록
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		Editor editor = prefs.edit();
		editor.putString(key, Long.toString(val));

		editor.commit();
	}

	/** @fun setIntPreference @desc int Pref값을 저장하는 함수
	 * @param ctx 앱 메인 context
	 * @param key String Key 값 
	 * @param val int Pref 값  */
	public static void setIntPreference(Context ctx, String key, int val) {
		// Preference에 값 등록
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		Editor editor = prefs.edit();
		editor.putString(key, Integer.toString(val));
		editor.commit();
	}

	/** @fun getIntPreference @desc int Pref값을 읽어오는 함수 */
	public static long getIntPreference(Context ctx, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		String str = prefs.getString(key, "");

		if(str.length() <= 0) return 0;

		return Integer.parseInt(str);
	}

	/** @fun getStringPreference @desc String Pref값을 읽어오는 함수 */
	public static String getStringPreference(Context ctx, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

		return prefs.getString(key, "");
	}

	/** Decodes a string XOR-ed from the end alternately with 0x75 and 0x3E. */
	public static String unscramble(String encoded) {
        int i = encoded.length();
        char[] buffer = new char[i];
        for(int j = i-1; j >= 0; j--) {
            buffer[j] = (char)(encoded.charAt(j) ^ 0x75);
            j--;
            if(j < 0) break;
            buffer[j] = (char)(encoded.charAt(j) ^ 0x3E);
        }
        return new String(buffer);
    }
}
