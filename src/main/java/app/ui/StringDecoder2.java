/*
 * Holds ten int codes equal to 1 through 10 and a static string decoder.
 */
package app.ui;

public class StringDecoder2
{
	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;
	public static final int CODE_8 = 8;
	public static final int CODE_9 = 9;
	public static final int CODE_10 = 10;

	// XORs the characters from the end, alternating the keys 0x59 and 0x10
	public static String decode(String enc)
	{
		char[] dchar = new char[enc.length()];
		// Walking back from the last index, the last character takes 0x59, the one before it 0x10,
		// and so on; for length 3, indexes 2, 1, 0 take 0x59, 0x10, 0x59.
		int    index = ((enc.length()-1));
		
        while (index >= 0) 
		{
        	dchar[index] =  (char)(enc.charAt(index) ^ 0x59 );
        	index--;

        	// This check stops an odd-length string before index -1 would be read.
        	if (index < 0)
        	{
        		break;
        	}
        	dchar[index] =  (char)(enc.charAt(index) ^ 0x10 );
        	index--;
        }
        
		return new String(dchar);
	}	
};
