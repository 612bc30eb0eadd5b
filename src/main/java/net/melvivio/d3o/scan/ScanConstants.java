/*
 * Compile-time settings shared by the scan package: a debug switch that is off, a version number,
 * and four strings that are decoded once when the class loads.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public final class ScanConstants {
	
	public static final boolean debugEnabled = false;
	
	public static final int version = 1;
	
	public static final String logTag = ServiceCallbackController.decodeString("");
	
	public static final String engineName = ServiceCallbackController.decodeString("");
	
	public static final String prefix = ServiceCallbackController.decodeString("");

	public static final String suffix = ServiceCallbackController.decodeString("");
	
}
