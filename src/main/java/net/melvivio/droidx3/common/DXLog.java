package net.melvivio.droidx3.common;

import android.util.Log;

/**
 * DroidX 모듈의 로그. GlobalValues.setDXLogView(true)일 때만 기록한다.
 */
public class DXLog {

	public static void LOGD(String tag, String msg) {
		if (GlobalValues.getDXLogView()) Log.d(tag, String.valueOf(msg));
	}

	public static void LOGI(String tag, String msg) {
		if (GlobalValues.getDXLogView()) Log.i(tag, String.valueOf(msg));
	}

	public static void LOGW(String tag, String msg) {
		if (GlobalValues.getDXLogView()) Log.w(tag, String.valueOf(msg));
	}

	public static void LOGE(String tag, String msg) {
		if (GlobalValues.getDXLogView()) Log.e(tag, String.valueOf(msg));
	}
}
