package app.ui;

import java.util.concurrent.TimeUnit;

public class TimeFormatUtil {

    private static final long MILLIS_PER_DAY = 86400L * 1000L;

    public static String formatSeconds(String seconds) {
        String result;
        if (seconds == null) {
            result = "";
        } else if (StringDecoder2.decode("").equals(seconds)) {
            result = "";
         } else {
            int totalSec = Integer.parseInt(seconds);

            final int min = (totalSec / 3600)*60 + (totalSec % 3600)/60;
            final int sec = totalSec % 60;

            result = String.format(SharedCursor.xorDecode(""), min, sec);
        }
        return result;
    }

    public static String formatHoursMinutesSeconds(String seconds) {
        String result;
        if (seconds == null) {
            result = "";
        } else if (StringDecoder2.decode("").equals(seconds)) {
            result = "";
        } else {
            int totalSec = Integer.parseInt(seconds);

            final int hour = totalSec / 3600;
            final int min = (totalSec % 3600)/60;
            final int sec = totalSec % 60;

            String strH = "";
            if (hour > 0) {
                strH = String.valueOf(hour) + SharedCursor.xorDecode("");
            }
            String strM = strH;
            if (min > 0) {
                strM = strH + String.valueOf(min) + StringDecoder2.decode("");
            }

            result = strM + String.valueOf(sec) + SharedCursor.xorDecode("");
        }
        return result;
    }

    public static String formatMinutes(String seconds) {
        String result;
        if (seconds == null) {
            result = "";
        } else if (StringDecoder2.decode("").equals(seconds)) {
            result = "";
        } else {
            int totalSec = Integer.parseInt(seconds);
            final int min = totalSec / 60;
            result = String.format(SharedCursor.xorDecode(""), min);
        }
        return result;
    }

    public static String formatDuration(String seconds) {
        String result;
        if (seconds == null) {
            result = "";
        } else if (SharedCursor.xorDecode("").equals(seconds)) {
            result = "";
        } else {
            int totalSec = Integer.parseInt(seconds);

            final int hour = totalSec / 3600;
            final int min = (totalSec % 3600)/60;
            final int sec = totalSec % 60;

            if( hour == 0 ) {
                result = String.format(StringDecoder2.decode(""), min, sec);
            } else {
                result = String.format(SharedCursor.xorDecode(""), hour, min, sec);
            }
        }
        return result;
    }

    public static String formatMillis(long millis) {
        return String.format(
                StringDecoder2.decode(""),
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    public static String formatHms(String seconds) {
        String result;
        if (seconds == null) {
            result = "";
        } else if (StringDecoder2.decode("").equals(seconds)) {
            result = "";
        } else {
            int totalSec = Integer.parseInt(seconds);

            final int hour = totalSec / 3600;
            final int min = (totalSec % 3600)/60;
            final int sec = totalSec % 60;

            result = String.format(SharedCursor.xorDecode(""), hour, min, sec);
        }
        return result;
     }

    public static long daysAgoMillis(long days) {
        return System.currentTimeMillis() - days * MILLIS_PER_DAY;
    }

    public static String decodeXorKey(String s) {
        StringBuilder r = new StringBuilder();
        for (int i = s.length() - 1; i >= 0; i -= 2) {
            char c = s.charAt(i);
            r.append((char)(c ^ 0x30));
            if (i - 1 >= 0) {
                char c2 = s.charAt(i - 1);
                r.append((char)(c2 ^ 0x5B));
            }
        }
        return r.reverse().toString();
    }
    public static String decode(String s) { return decodeXorKey(s); }
}
