package app.ui;

public class ByteUtils {

	public static Byte zeroByte = new Byte((byte) 0);
	
	/**
	 * Parses a decimal byte value.
	 * @return the parsed byte, else the given default.
	 */
	public static byte parseByte( String value, byte base) 
	{	
		byte ret_val = base;
		
		try
		{
			ret_val = Byte.parseByte(value);	
		}
		catch (Exception e)
		{
		}
		
		return ret_val;
	}
	
	/**
	 * Parses a Byte value.
	 * @return the parsed Byte, else the given default.
	 */
	public static Byte parseByteObject( String value, Byte base) 
	{	
		Byte ret_val = base;
		
		try
		{
			ret_val = new Byte(value);	
		}
		catch (Exception e)
		{
		}
		
		return ret_val;
	}

	/**
	 * put int i to byte[] startAt offset
	 */
	public static void putInt(int i, byte[] dst, int startAt) 
    {
		int curByte = 0;

		for (int curShift = 8 * (4 - 1); curByte < 4; ++curByte, curShift -= 8) 
		{
			dst[curByte + startAt] = (byte) (i >> curShift);
		}
	}

	/**
	 * Get int from byte[] starting at startAt offset.
	 */
	public static int getInt(byte[] bytes, int startAt) 
    {
		int curByte = 0;
		int curByteAsInt = 0;
		int iTot = 0;
		// big-endian: each byte is shifted in from the right
		while (curByte < 4) 
		{		
			curByteAsInt = (bytes[curByte+startAt] & 0xFF);// also called unsignedByte(byteVal)
			
			iTot = iTot << 8;
			iTot = iTot + curByteAsInt;
			
			++curByte;
		}
		return iTot;
	}

	/**
	 * Put long l to byte[] startAt offset
	 */
	public static void putLong(long l, byte[] buf, int offset) 
    {
		int curByte = 0;
		
		for (int curShift = 8 * (8 - 1); curByte < 8; ++curByte, curShift -= 8) 
		{
			buf [curByte + offset] =  (byte) (l >> curShift);
		}
	}

	/**
	 * Get a long from a byte[] starting at a certain offset.
	 */
	public static long getLong(byte[] bytes, int offset) 
    {
		int curByte = 0;
		int curByteAsInt = 0;
		long lTot = 0;

		while (curByte < 8) 
		{
			curByteAsInt = (bytes[curByte+offset] & 0xFF); // unsigned
			// refer to getInt.
			lTot = lTot << 8;
			lTot = lTot + curByteAsInt;		
			
			++curByte;
		}
		
		return lTot;
	}
	
	public static long bytesToLong(byte[] bytes)
	{
		return ByteUtils.getLong( bytes, 0);
	}
	
	public static byte[] longToBytes(long n)
	{
		byte[] ba = new byte[8];
		
		ByteUtils.putLong( n, ba, 0);
		
		return ba;
	}

	public static int bytesToInt(byte[] bytes)
	{
		return ByteUtils.getInt( bytes, 0);
	}

	public static byte[] intToBytes(int n)
	{
		byte[] ba = new byte[4];

		ByteUtils.putInt( n, ba, 0);

		return ba;
	}

    public static int unsignedByte(byte bt)	
	{
        int ret = (int) bt & 0xff;
		return ret;
	}

	/**
	 * Hex string of the bytes, two digits per byte; null for null.
	 */
	public static String bytesToHex(byte[] bytes) 
    {
		String str_ret =  null;
		
		if ( bytes == null) return str_ret;

		StringBuffer stringBuffer = new StringBuffer();
		int curByte = 0;

		for (int actVal = 0; actVal < bytes.length; ++actVal, ++curByte) 
		{
			int intVal = bytes[curByte];
			
			stringBuffer.append( Integer.toString( (intVal & 0xf0) >> 4, 0x10));
			stringBuffer.append( Integer.toString( intVal & 0x0f, 0x10));
		}

		str_ret = stringBuffer.toString();
		return str_ret;
	}
	
	/**
	 * Parses a hex string such as "ACFF0FBFCD" into bytes; null for null or empty.
	 */
	public static byte[] parseHexBytes(String inString)
	{
		byte[] arrayRet = null;
		
		if (inString == null || inString.length() == 0) return arrayRet;

		arrayRet = new byte[ inString.length()/2]; // split into pairs to convert to byte.

		for (int i = 0, iA = 0; i < arrayRet.length; ++i, iA+=2) 
		{
			String sah = inString.substring( iA, iA+2);
			
			byte bsah = (byte) Integer.parseInt(sah, 16);

			arrayRet[i] = bsah;
		}
		
		return arrayRet;
	}
	
	/**
	 * Parses a hex string into bytes; rejects strings of odd length.
	 */
	public static byte[] hexToBytes( String hexString ) throws IllegalArgumentException, NumberFormatException 
    {
		int i, j;
		byte[] tmp = null;
		
		if ( hexString == null) {
			return tmp;
		}

		if (hexString.length() % 2 == 1)
		{
			throw new IllegalArgumentException(KeyHelperC.decode("") + hexString + DebugStrings.decode(""));
		}
		
	    // create a byte array
	    tmp = new byte[ hexString.length() / 2 ];

	    // convert
	    i = 0; j = 0;
	    while (i < tmp.length) 
	    {
	      tmp[i] = (byte) Short.parseShort( hexString.substring(j, j+2 ), 0x10);  
	      ++i;
	      j += 2;
	    }

	    return(tmp);
	}

	public static String byteToHex(byte byteData) 
    {
		StringBuffer stringBuffer = new StringBuffer( 3 );

		stringBuffer.append( Integer.toString( (byteData & 0xf0) >> 4, 0x10));
		stringBuffer.append( Integer.toString( byteData & 0x0f, 0x10));

		return( stringBuffer.toString() );
	}

	public static String bytesRangeToHex(byte[] bytes, int offset, int len) 
    {
		String str_ret =  null;
		
		if ( bytes == null) return str_ret;

		StringBuffer stringBuffer = new StringBuffer();

		for (int i = offset; i < offset + len; ++i) 
		{
			stringBuffer.append( Integer.toString( (bytes[i] & 0xf0) >> 4,0x10) );
			stringBuffer.append( Integer.toString( bytes[i] & 0x0f,0x10) );
		}

		str_ret = stringBuffer.toString();
		return str_ret;
	}

	/**
	 * Convenience method, compares two byte arrays.
	 */
	public static boolean arraysEqual(byte[] b1, byte[] b2) 
    {
		if (b1 == b2) 
		{
			return true;
		}

		if (b1 == null || b2 == null) 
		{
			return false;
		}

		if (b1.length != b2.length) 
		{
			return false;
		}
		int i = 0;
		while (i < b1.length) 
		{
			if (b1[i] != b2[i]) 
			{
				return false;
			}
            i++;
		}
		return true;
	}

	// Parses a string of fixed-width digit groups in radix 16 (2 digits) or 10/8 (3 digits).
	public static byte[] parseBytesRadix(String hexString, int radix) throws IllegalArgumentException, NumberFormatException
	{
		int i, j;
		byte[] returnBytes = null;

		if (hexString == null) 
		{
			return returnBytes;
		}

		if (radix != 0x10 && radix != 10 && radix != 8) // other radix's invalid
		{
			throw new IllegalArgumentException(KeyHelperC.decode("")+ radix + DebugStrings.decode(""));
		}

		int bytesPerByte = 2;
		
		if (radix ==  0x10)
		{
			bytesPerByte = 2;
		}
		else if (radix == 10)
		{
			bytesPerByte = 3;
		}
		else if (radix == 8)
		{
			bytesPerByte = 3;
		}

		if (hexString.length() % bytesPerByte == 1) 
		{
			throw new IllegalArgumentException(KeyHelperC.decode("")+ hexString + DebugStrings.decode(""));
		}

		returnBytes = new byte[hexString.length() / bytesPerByte];

		i = 0; j = 0;
		while (i < returnBytes.length) 
		{
			returnBytes[i] = (byte) Short.parseShort(hexString.substring(j, j + bytesPerByte), radix);
			++i;
			j += bytesPerByte;
		}

		return(returnBytes);
	}
}
