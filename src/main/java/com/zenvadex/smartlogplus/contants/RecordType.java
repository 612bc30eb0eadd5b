/*
 * Holds record-kind codes as mutable statics, which updateDataForDatabaseVersion shifts once from
 * 0–3 to 1–4; later calls change nothing.
 */
package com.zenvadex.smartlogplus.contants;

public class RecordType {

    public static int AUTO_RECORD = 0;
    public static int MANUAL_RECORD = 1;
    public static int WHITE = 2;
    public static int BLACK = 3;
    public static boolean bIsCalledForUpdateDataForDatabaseVersion = false;

    public static void updateDataForDatabaseVersion() {
    	if(bIsCalledForUpdateDataForDatabaseVersion == false)
    	{
	    	AUTO_RECORD = 1;
	    	MANUAL_RECORD = 2;
	    	WHITE = 3;
	    	BLACK = 4;
	    	
	    	bIsCalledForUpdateDataForDatabaseVersion = true;
    	}
    }
}
