/*
 * Numeric log levels from LEVEL_NONE (0) to LEVEL_VERBOSE (4), a mutable global currentLevel that
 * starts at LEVEL_DEBUG, and describeLevel, which maps a level to a decoded label.
 */
package app.ui;

public class LogLevels
{
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_VERBOSE = 4;
    public static final int LEVEL_INFO = 2;
    public static int currentLevel = LEVEL_DEBUG;
    
    /**
     * LEVEL_NONE and any value not listed, such as 7, fall to the default branch, which builds a
     * label around the number itself.
     */
    public static String describeLevel(int level)
    {
    	String levelString;
    	
    	switch (level) 
    	{
		case LEVEL_DEBUG:	
			levelString = FlingGestureHandler.unscrambleString( "");
			break;
		case LEVEL_INFO:
			levelString = XorStringCodec.decodeXor( "");;
			break;
		case LEVEL_VERBOSE:
			levelString = XorStringCodec.decodeXor( "");;
			break;
		case LEVEL_WARN:
			levelString = FlingGestureHandler.unscrambleString( "");;
			break;

		default:
			levelString = FlingGestureHandler.unscrambleString( "") + level + XorStringCodec.decodeXor( "");;
			break;
		}
    	
    	return levelString; 
    }
}
