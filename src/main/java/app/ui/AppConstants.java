/*
 * App-wide constants: two endpoint and key string pairs produced by decoder calls at class
 * initialization, a debug flag fixed to false, and a numeric version code.
 */
package app.ui;

public final class AppConstants {
    public static final String primaryEndpoint = JsonRecord.xorDecode("");
    public static final String primaryKey = JsonRecord.xorDecode("");
    public static final String secondaryEndpoint = NumberFormatter.decodeText("");
    public static final String secondaryKey = NumberFormatter.decodeText("");
    public static final boolean DEBUG_MODE = false;
    public static final int VERSION_CODE = 10901091;
}
