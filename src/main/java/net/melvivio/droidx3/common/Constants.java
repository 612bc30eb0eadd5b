/*
 * Collects the library's shared codes in one class: return results, version selectors, build and
 * receiver options, action and scan codes, update error codes, notification and malware type ids,
 * log levels and string keys. The int and boolean fields are compile-time constants, so the
 * compiler copies their values into each class that reads them, and changing one means rebuilding
 * those classes. The String fields come from a decode call run when the class is first loaded, so
 * they are not compile-time constants and cannot serve as switch case labels. GlobalValues
 * switches on the malware type codes to pick its result stores.
 */
package net.melvivio.droidx3.common;

import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class Constants {


	/** DroidX 에서 반환하는 결과 값 */
	public static final int DX_SUCCESS	= 0;
	public static final int DX_FAIL		= 1;
	public static final int DX_ERROR	= -1;
	
	/** DroidX Library 버전 */
	public static final int DX_VERSION					= 0;
	public static final int DX_BUILD_VERSION			= 1;
	public static final int DX_PATTEN_VERSION			= 2;
	public static final int DX_EMBEDDED_PATTEN_VERSION	= 3;
	public static final int DX_ENGINE_TYPE_BE			= 1;
	public static final int DX_ENGINE_TYPE_NQ			= 2;

	
	public static final int BUILD_IBUILD_BEFORE_SETTING_VALUE				= 0;
	public static final int BUILD_APK										= 1;
	public static final int BUILD_LIB										= 2;
	/**
	 * GlobalValues starts with standalone and web mode both false, matching the OFF values here.
	 */
	public static final boolean BUILD_STANDALONEMODE_ON						= true;
	public static final boolean BUILD_STANDALONEMODE_OFF					= false;
	public static final boolean BUILD_WEBMODE_ON							= true;
	public static final boolean BUILD_WEBMODE_OFF							= false;
	
	/**
	 * GlobalValues starts both receiver options as true, matching the REG values.
	 */
	public static final boolean DX_OPTION_SDCARD_MOUNT_REG 					= true;
	public static final boolean DX_ACTION_SDCARD_MOUNT_NO_REG 				= false;
	public static final boolean DX_OPTION_PACKAGE_INSTALL_REG 				= true;
	public static final boolean DX_ACTION_PACKAGE_INSTALL_NO_REG 			= false;
	
	/**
	 * The action codes fall into separate ranges: 0 to 8 here, 16 to 24 for root check and scans,
	 * 32 and 33 for removal, 48 and 49 for removal results, 64 to 68 for receiver events, and 80.
	 * Picking a new code outside the values already taken keeps them distinct.
	 */
	public static final int DX_ACTION_SYSTEM_INIT 							= 0;
	public static final int DX_ACTION_INIT 									= 1;
	public static final int DX_ACTION_UPDATE 								= 2;
	public static final int DX_ACTION_UPDATE_POLICY_COMPLETE 				= 3;
	public static final int DX_ACTION_UPDATE_ENGINE_COMPLETE 				= 4;
	public static final int DX_ACTION_UPDATE_TIME 							= 5;
	public static final int DX_ACTION_GET_ENGINE_VERSION 					= 6;
	public static final int DX_ACTION_BREVENT_UPDATE 						= 7;
	public static final int DX_ACTION_INIT_COMPLETE 						= 8;
	
	/**
	 * GlobalValues starts its detail scan option at 1, which equals DX_DETAIL_SCAN_NONE.
	 */
	public static final int DX_DETAIL_SCAN_TIME 							= 0;
	public static final int DX_DETAIL_SCAN_NONE 							= 1;
	public static final int DX_DETAIL_SCAN_PACKAGE 							= 2;
	public static final int DX_DETAIL_SCAN_SDCARD 							= 3;
	public static final int DX_DETAIL_SCAN_ALL 								= 4;
	
    public static final int DX_ACTION_MALWARE_SCAN 							= 17;
    public static final int DX_ACTION_SDCARD_SCAN 							= 18;
    public static final int DX_ACTION_SDCARD_CUSTOM_SCAN 					= 19;
    public static final int DX_ACTION_SCAN_CANCEL 							= 20;
    public static final int DX_ACTION_BREVENT_SCAN 							= 21;
    public static final int DX_ACTION_PORT_SCAN 							= 22;
    public static final int DX_ACTION_PORT_SCAN_COMPLETE 					= 23;
    public static final int DX_ACTION_SDCARD_CUSTOM_MULTI_SCAN		 		= 24;
    public static final int DX_ACTION_REMOVE_PACKAGE		 				= 32;
    public static final int DX_ACTION_REMOVE_FILE		 					= 33;
    public static final int DX_ACTION_REMOVE_PACKAGE_RESULT		 			= 48;
    public static final int DX_ACTION_REMOVE_FILE_RESULT		 			= 49;
    
    /**
     * It is declared after the scan block but numbered 16, just below DX_ACTION_MALWARE_SCAN.
     */
    public static final int DX_ACTION_ROOT_CHECK 							= 16;
    
    /**
     * GlobalValues starts with fast scan mode 0 and update mode 0, matching the OFF and ALL
     * values.
     */
    public static final int DX_FASTSCAN_MODE_OFF 							= 0;
    public static final int DX_FASTSCAN_MODE_ON 							= 1;
    
    public static final int DX_UPDATE_MODE_ALL 								= 0;
    public static final int DX_UPDATE_MODE_PATTERN 							= 1;
    
    /**
     * When a result is stored through GlobalValues.setUpdateResult, only the first value after
     * initUpdateCheck is kept, so a later error code in the same run is dropped.
     */
    public static final int DX_UPDATE_ERROR_OFFLINE 						= 1;
    public static final int DX_UPDATE_ERROR_XMLPARSER 						= 2;
    public static final int DX_UPDATE_ERROR_DECRYPT 						= 3;
    public static final int DX_UPDATE_ERROR_NOFILE 							= 4;
    public static final int DX_UPDATE_ERROR_IO 								= 5;
    public static final int DX_UPDATE_ERROR_SIGNATURE 						= 6;
    public static final int DX_UPDATE_ERROR_ENGINE 							= 7;
    public static final int DX_UPDATE_ERROR_MAX_TIME_OVER 					= 8;

    public static final int DX_NOTIFICATION_ID 								= -60876;
    public static final int DX_RESERVE_SCAN_NOTIFICATION_ID 				= -974011;
    public static final int DX_REQUEST_CODE 								= 1;
    /**
     * GlobalValues maps each type to a store: 1 to the package map, 2 to the file map, and 3 and 4
     * both to the single receiver map, keyed by target path. getMalwareStore also returns the
     * receiver map for any other value. setMalwareStore ignores unknown types, does nothing until
     * the matching map exists, and keeps the first entry for a repeated path.
     */
    public static final int DX_MALWARE_TYPE_PACKAGE 						= 1;
    public static final int DX_MALWARE_TYPE_FILE 							= 2;
    public static final int DX_MALWARE_TYPE_RECEIVER_PACKAGE 				= 3;
    public static final int DX_MALWARE_TYPE_RECEIVER_FILE 					= 4;

    /**
     * Log levels go up from 1 for verbose to 5 for error.
     */
    public static final int LOG_VERBOSE 									= 1;
    public static final int LOG_DEBUG 										= 2;
    public static final int LOG_INFO 										= 3;
    public static final int LOG_WARN 										= 4;
    public static final int LOG_ERROR 										= 5;
    
    public static final int DX_SCAN_CALL_INSTALLED_APP 						= 1;
    public static final int DX_SCAN_CALL_ALL_FILE 							= 2;
    public static final int DX_SCAN_CALL_CUSTOM_LIST 						= 3;
    public static final int DX_SCAN_BREVENT 								= 4;
    /**
     * DX_SCAN_DETAIL shares the value 3 with DX_SCAN_CALL_CUSTOM_LIST, so the two cannot both be
     * case labels in one switch.
     */
    public static final int DX_SCAN_DETAIL 									= 3;
    
    /**
     * Each dialog value is its base value plus 10: flow 1 becomes 11, and receiver 2 becomes 12.
     */
    public static final int DX_SCAN_FLOW 									= 1;
    public static final int DX_SCAN_RECEIVER 								= 2;
    public static final int DX_SCAN_DIALOG_FLOW 							= 11;
    public static final int DX_SCAN_DIALOG_RECEIVER 						= 12;
    
    /**
     * Initialization error codes start at 100, above the result codes 0, 1 and -1.
     */
    public static final int DX_INITIALIZE_ERROR_JNI_SIGN_VERIFY_FAIL 		= 100;
    public static final int DX_INITIALIZE_ERROR_VERIFY_PATTERNFILES 		= 101;
    public static final int DX_INITIALIZE_ERROR_COPY_PATTERNFILES 			= 102;

    /**
     * Receiver action codes 64 to 68 are declared out of numeric order: 66 and 67 come first, then
     * 64, 68 and 65.
     */
    public static final int DX_ACTION_REGISTER_RECEIVER 					= 66;
    public static final int DX_ACTION_UNREGISTER_RECEIVER 					= 67;
    public static final int DX_ACTION_NEW_PACKAGE 							= 64;	
    public static final int DX_ACTION_NEW_FILE 								= 68;	
    public static final int DX_ACTION_SDCARD_MOUNT 							= 65;
    public static final int DX_ACTION_SEND_RESULTLIST 						= 80;
    
    /**
     * Each String field from here down is computed separately at class load, in declaration order.
     * An exception from the decode call would surface as a failure to initialize Constants as a
     * whole.
     */
    public static final String POLICY_PARSER_INT 							= ServiceCallbackController.decodeString("");
    public static final String POLICY_PARSER_BOOLEAN 						= ServiceCallbackController.decodeString("");
    public static final String POLICY_PARSER_STRING 						= ServiceCallbackController.decodeString("");
    
    public static final String KOR_ENCODING 								= ServiceCallbackController.decodeString("");
    
    public static final String DX_INTRO_LAYOUT_ID 							= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_LAYOUT_ID 					= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_VIEW_ID 						= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_STRING_ID 					= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_PARENT_NAME 					= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_ICON_RES_ID 					= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_ICON_W_RES_ID 				= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_ICON_WEB_RES_ID 				= ServiceCallbackController.decodeString("");
    public static final String DX_NOTIFICATION_ICON_WEB_W_RES_ID 			= ServiceCallbackController.decodeString("");
    /**
     * This is the only int in the notification group; the other fields in it are string ids.
     */
    public static final int DX_NOTIFICATION_PARENT_CHECK_TIME 				= 10000;

    public static final String ALERT_YES 									= ServiceCallbackController.decodeString("");
    public static final String ALERT_NO 									= ServiceCallbackController.decodeString("");
    public static final String UNINSTALL_TITLE 								= ServiceCallbackController.decodeString("");
    public static final String UNINSTALL_MESSAGE 							= ServiceCallbackController.decodeString("");
    public static final String REMOVE_FILE_TITLE 							= ServiceCallbackController.decodeString("");
    public static final String REMOVE_FILE_MESSAGE 							= ServiceCallbackController.decodeString("");
    public static final String NOTIFICATION_MSG 							= ServiceCallbackController.decodeString("");
    public static final String NOTIFICATION_TILE 							= ServiceCallbackController.decodeString("");
    public static final String SERVICE_STOP_TITLE 							= ServiceCallbackController.decodeString("");
    public static final String SERVICE_STOP_MESSAGE 						= ServiceCallbackController.decodeString("");
    
    public static final String DX_INVOKE 									= ServiceCallbackController.decodeString("");
    public static final String DX_INVOKE_ALL 								= ServiceCallbackController.decodeString("");
    public static final String DX_ACTION 									= ServiceCallbackController.decodeString("");
    public static final String DX_FILE_PATH 								= ServiceCallbackController.decodeString("");
    public static final String DX_PACKAGE_NAME 								= ServiceCallbackController.decodeString("");
    public static final String DX_MALWARE_REMOVE_TYPE 						= ServiceCallbackController.decodeString("");
    public static final String DX_ENGINE_UPDATE 							= ServiceCallbackController.decodeString("");
    public static final String DX_STANDALONE_MODE 							= ServiceCallbackController.decodeString("");
    public static final String DX_INIT_COMPLETE_RESULT_CODE 				= ServiceCallbackController.decodeString("");
    public static final String DX_MULTI_FILE_PATH 							= ServiceCallbackController.decodeString("");
    public static final String DX_QUEUE_TYPE 								= ServiceCallbackController.decodeString("");
    public static final String DX_QUEUE_PACKAGE 							= ServiceCallbackController.decodeString("");
    public static final String DX_QUEUE_FILE 								= ServiceCallbackController.decodeString("");

}
