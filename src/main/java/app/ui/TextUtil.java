/*
 * Static string transform that XORs each character with a key chosen by its position counted from
 * the end; decode is the same call, and applying it twice returns the input.
 */
package app.ui;

public class TextUtil {
	public static final int MODE_OFF = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	// XOR from the end, alternating keys 0x57 and 0x12
	public static String xorChars(final String s) {
		int len = s.length();
		char[] x = new char[len];
		for (int i = len - 1; i >= 0; i -= 2) {
			char ce = s.charAt(i);
			char ch = (char) (ce ^ 0x57);
			x[i] = ch;
			// This guard handles odd lengths: with length 3, i takes 2 then 0, and at i=0 there is
			// no character before it.
			if (i - 1 >= 0) {
				ce = s.charAt(i - 1);
				ch = (char) (ce ^ 0x12);
				x[i - 1] = ch;
			}
		}
		return new String(x);
	}
	public static String decode(String s) { return xorChars(s); }
}
