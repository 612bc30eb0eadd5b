/*
 * Reads the first line of a file under external storage, built from Logger's directory,
 * subdirectory and file name. Returns "" when opening or reading throws, and null when the file
 * has no line.
 */
package app.ui;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ConfigReader {
	
	public static Logger prefs = Logger.getInstance();

	public static String readConfigLine() {
		String config = "";

		try {
			String filePath = Environment.getExternalStorageDirectory()
					+ File.separator + Logger.DIR_NAME + File.separator
					+ Logger.SUB_DIR + File.separator + Logger.FILE_NAME;
			File file = new File(filePath);
			FileInputStream fiStream = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fiStream));
			config = reader.readLine();
		} catch (Exception e) {
		}

		return config;
	}
}
