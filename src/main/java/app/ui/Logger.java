package app.ui;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger (one instance). Every line goes to logcat; while file logging is on
 * ({@link #setEnabled}) it is also appended to the log file
 * &lt;external storage&gt;/{@link #DIR_NAME}/{@link #SUB_DIR}/{@link #FILE_NAME}, the file the log upload sends.
 */
public class Logger {
	public static final String DIR_NAME = "CallRecorder";
	public static final String SUB_DIR = "log";
	public static final String FILE_NAME = "debug.log";
	private static final String TAG = "CallRecorder";

	private static final Logger instance = new Logger();
	private static volatile boolean enabled = false;

	private final SimpleDateFormat stampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

	public static Logger getInstance() {
		return instance;
	}

	/** Turns writing to the log file on or off (logcat output is always on). */
	public static void setEnabled(boolean on) {
		enabled = on;
	}


	/** The log file (it may not exist yet). */
	public static File getLogFile() {
		return new File(Environment.getExternalStorageDirectory() + File.separator + DIR_NAME + File.separator
				+ SUB_DIR + File.separator + FILE_NAME);
	}

	/** Deletes the log file; the next line written starts a new one. */
	public static synchronized boolean deleteLogFile() {
		File file = getLogFile();
		return !file.exists() || file.delete();
	}

	public void log(String message) {
		Log.d(TAG, String.valueOf(message));
		append("D", message, null);
	}

	public void debug(String message) {
		log(message);
	}

	public void write(String message) {
		log(message);
	}

	public void logMessage(String message) {
		log(message);
	}

	public void info(String message) {
		Log.i(TAG, String.valueOf(message));
		append("I", message, null);
	}

	public void warn(String message) {
		Log.w(TAG, String.valueOf(message));
		append("W", message, null);
	}

	public void error(String message) {
		Log.e(TAG, String.valueOf(message));
		append("E", message, null);
	}

	public void error(String message, Throwable t) {
		Log.e(TAG, String.valueOf(message), t);
		append("E", message, t);
	}

	public void logError(String message) {
		error(message);
	}

	public void logError(String message, Throwable t) {
		error(message, t);
	}

	private void append(String level, String message, Throwable t) {
		if (!enabled) {
			return;
		}
		synchronized (Logger.class) {
			File file = getLogFile();
			File dir = file.getParentFile();
			if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
				return;
			}
			FileWriter writer = null;
			try {
				writer = new FileWriter(file, true);
				writer.write(stampFormat.format(new Date()) + " " + level + " " + message + "\n");
				if (t != null) {
					writer.write(Log.getStackTraceString(t));
				}
			} catch (IOException e) {
				Log.w(TAG, "log file: " + e.getMessage());
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}
}
