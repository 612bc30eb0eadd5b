/*
 * Loads a native library once, in the static initializer, and records in a shared static flag
 * whether loading worked. Callers should check isLoaded before using the native methods, since the
 * link error is swallowed there.
 */
package com.zenvadex.nativelib;

import app.ui.ContextHelper;

public class convertModuleLoader {

	private static boolean loaded = false;
	
	static {
		try {
			// Both link errors and other exceptions are caught, so loading this class never fails.
			System.loadLibrary(ContextHelper.decodeXorText(""));
			loaded = true;
		} catch (UnsatisfiedLinkError error) {
			// library unavailable; loaded stays false
		} catch (Exception e) {
			// library unavailable; loaded stays false
		}
	}
	
	public boolean isLoaded() {
		return loaded;
	}

	public native boolean isValidCPU();
	
	public static final int MODE_ZERO = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;

	public native int convertAudioFile(String srcRdiPath, String dstWavPath, int dstSamplingRate, int fillDecodingMode);
}
