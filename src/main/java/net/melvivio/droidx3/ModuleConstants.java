/*
 * Holds the product release and build version strings, each produced by a decode call when the
 * class loads.
 */
package net.melvivio.droidx3;

public class ModuleConstants {


    public static String DroidXReleaseVersion 					= net.melvivio.droidx3.core.R.decrypt("");				// 제품 버전
    public static String DroidXBuildVersion 					= net.melvivio.d3o.service.UiRegistry.decodeString("");				// 빌드 버전
}
