package net.melvivio.droidx3.engine.bengine;

import android.content.Context;

/**
 * STAND-IN for the DroidX native scan engine (a vendor .so library that can't be had). It is a plain
 * stand-in that lets the Java engine glue (BEngineHelper, ScanTask) run: it has no engine and no
 * malware patterns, so it finds nothing it can't see: every scan reports no detection, the rooting
 * check reports nothing, and an engine update fails (there is no update server to reach).
 * Answers follow the native call conventions the callers parse: "" = nothing found / no result,
 * a string starting with '*' = update failed.
 */
public class BEngineJNI {

	/** The native library load and its signature check; there is nothing to load here. */
	public static boolean LoadLibrary(Context context) {
		return context != null;
	}

	/** Version of the local engine and patterns: none. */
	public static String GetVersion(String flavor, int variant) {
		return "";
	}

	/** Scans one APK: no detection. */
	public static String ScanPackage(String path, int flags) {
		return "";
	}

	/** Updates the engine from host:port/path: no server to reach, the update fails. */
	public static String UpdateEngine(Object helper, String path, String host, int port, String flavor, int interval) {
		return "*";
	}

	/** Rooting check: nothing found. */
	public static String RootingCheck(int flags) {
		return "";
	}

	/** Folder list of the next directory scan. */
	public static void SetFolderList(String folders) {
	}

	/** Number of objects the next scan covers: none. */
	public static String CountObjects(int type) {
		return "0";
	}

	/** Starts the engine's scan thread: nothing to scan. */
	public static void ScanObjectsThread(int type, int flags) {
	}

	/** Status of the running scan: finished, no detection. */
	public static String GetEngineStatus(int state) {
		return "";
	}

	/** Package list for the next package scan. */
	public static void PackageBuild(int type, String packageInfo) {
	}
}
