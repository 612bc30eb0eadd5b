/*
 * Holds a set of search criteria as plain strings (name, phone, memo, start and end date and time)
 * plus a favorites-only flag, with a getter and setter for each. It also offers a static XOR
 * string transform, xorDecode, which the five methods at the end call without adding anything. The
 * class and its static methods share no state.
 */
package app.ui;

public class DebugStrings {
    public String name;
    public String phone;
    public String memo;
    public String startDate;
    public String endDate;
    public boolean favoriteOnly;
    public String startTime;
    public String endTime;

    public String getEndDate() {
        return this.endDate;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFavoriteOnly(boolean favoriteOnly) {
        this.favoriteOnly = favoriteOnly;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getName() {
        return this.name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFavoriteOnly() {
        return this.favoriteOnly;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getStartTime() {
        return this.startTime;
    }

    // XORs from the last character backwards, alternating the keys 0x4c and 0x5b
    public static String xorDecode(String xors) {
        // The output has the same length as the input, and each character is transformed
        // independently by its position counted from the end.
        char[] out = new char[xors.length()];
        int i = xors.length() -1;
        while (i >= 0) {
            int start=i;
            i--;
            out[start] = (char) (xors.charAt(start)^0x4c);
            // This exit handles odd lengths. For a 3-character input, index 2 uses 0x4c, index 1
            // uses 0x5b, and index 0 uses 0x4c again.
            if (i < 0) {
                break;
            }
            start=i;
            i--;
            // XOR with the same key undoes itself, so running this method twice on a string
            // returns the original; a null input throws on length().
            out[start] = (char) (xors.charAt(start)^0x5b);
        }
        return new String(out);
    }
    /**
     * Each of these methods returns exactly what xorDecode returns for the same argument.
     */
    public static String decode(String s) { return xorDecode(s); }
    public static String decodeDebug(String s) { return xorDecode(s); }
    public static String decodeString(String s) { return xorDecode(s); }
    public static String getErrorMessage(String s) { return xorDecode(s); }
    public static String prefix(String s) { return xorDecode(s); }
}
