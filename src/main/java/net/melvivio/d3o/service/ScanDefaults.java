/*
 * Holds shared constants: two texts decoded through UiRegistry, one through R.decrypt, an empty
 * string, a disabled debug flag and default engine type 1.
 */
package net.melvivio.d3o.service;

import net.melvivio.droidx3.core.R;

public final class ScanDefaults
{
	public static final String PRIMARY_TEXT 		= UiRegistry.decodeString("");
	public static final boolean DEBUG_MODE			= false; 
	
	public static final String CORE_TEXT 			= R.decrypt("");
	public static final String EMPTY 				= "";
	public static final int DEFAULT_ENGINE_TYPE		= 1;
	
	public static final String SECONDARY_TEXT		= UiRegistry.decodeString("");
}
