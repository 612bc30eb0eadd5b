package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class ConvertUtils {
    public static Logger logger = Logger.getInstance();

    public static Long parseLong(String value) {
        Long parsed = 0L;
        try {
            parsed = Long.parseLong(value);
        } catch (Exception e) {
            logger.log(DensityUtils.decode("") + e.getMessage());
        }
        return parsed;
    }

    public static String normalizeText(String input) {
        String normalized = input.replace(StringDecoder.decode(""), DensityUtils.decode(""));
        return normalized.replace(StringDecoder.decode(""), DensityUtils.decode(""));
    }

    public static String readStream(InputStream input) {
        String result = "";
        if (input == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        try {
            char[] buffer = new char[65536];
            StringBuilder builder = new StringBuilder();
            Reader reader = new InputStreamReader(input, DensityUtils.decode(""));
            while (true) {
                int read = reader.read(buffer, 0, buffer.length);
                if (read > 0) {
                    builder.append(buffer, 0, read);
                }
                // end of stream reached
                if (read < 0) {
                    reader.close();
                    return builder.toString();
                }
            }
        } catch (IOException e) {
            return result;
        }
    }

    public static int parseInt(String value) {
        int parsed = 0;
        try {
            parsed = Integer.parseInt(value);
        } catch (Exception e) {
            logger.log(StringDecoder.decode("") + e.getMessage());
        }
        return parsed;
    }

    public static String formatLong(long value) {
        return String.format(DensityUtils.decode(""), Long.valueOf(value));
    }

    public static String formatInt(int value) {
        return String.format(StringDecoder.decode(""), Integer.valueOf(value));
    }
}
