/*
 * Maps a screen type to a backend object: 1 gives DropboxBackend, 2 gives DriveController, and any
 * other value gives null. It also holds a pairwise XOR string transform.
 */
package app.ui;

import android.content.Context;

public class ViewFactory {

	public static RecordingState createScreen(Context context, int screenType) {
		RecordingState screen = null;
		switch (screenType) {
		case 1:
			screen = new DropboxBackend(context);
			break;
		case 2:
			screen = new DriveController(context);
		}
		return screen;
	}

	public static String xorString(String input) {
		int length = input.length();
		char[] output = new char[length];

		// Same backward pairing as IntRange.xorString, but XOR 0x30 goes to the later character of
		// each pair and 0x19 to the earlier. decode just calls this method.
		for (int i = length - 1; i >= 0; i--) {
			output[i] = (char) (input.charAt(i) ^ 0x30);
			i--;
			if (i < 0) {

				break;
			}
			output[i] = (char) (input.charAt(i) ^ 0x19);
		}

		return new String(output);
	}
	public static String decode(String s) { return xorString(s); }
}
