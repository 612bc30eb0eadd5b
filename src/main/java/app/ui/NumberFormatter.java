/*
 * Shortens a numeric count string to whole millions or thousands and appends a suffix built by
 * decodeText or WindowUtils.xorUnscramble.
 */
package app.ui;

public class NumberFormatter {
	
	public static String formatCount(String count) {
		String ret = "";

		if(count == null) {
			return "";
		}

		if(WindowUtils.xorUnscramble("").equals(count)) {
			return "";
		}

		// Non-numeric input throws NumberFormatException. The strict comparisons keep 1000 as
		// 1000, while integer division turns 1500 into 1 and 2500000 into 2.
		int _count = Integer.parseInt(count);

		if(_count > 1000000) {
			ret = String.valueOf(	_count / (1000000) )  + decodeText("");
		}
		else if(_count > 1000) {
			ret = String.valueOf(_count / (1000) ) + WindowUtils.xorUnscramble("");
		}
		else {
			ret = String.valueOf(_count) + decodeText("");
		}

		return ret;
	}

	public static String decodeText(String secured) {
		int len = secured.length();
		char[] buf = new char[len];
		// Walks from the last character backwards and XORs characters alternately with 12 and 105,
		// so each key depends on the character's distance from the end.
		for(int i = len-1; i >= 0; ) {
			buf[i] = (char) (secured.charAt(i--) ^ 12);
			if(i < 0) break;
			buf[i] = (char) (secured.charAt(i--) ^ 105);
		}

		return new String(buf);
	}
}
