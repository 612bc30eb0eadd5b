package app.ui;

public class XorStringCodec {
    public Character pending;
    public int position;

    /**
     * Decodes a string in place, walking from the end and XOR-ing the characters
     * alternately with 0x4f and 0x6d.
     */
    public static String decodeXor(String str) {
        int length = str.length();
        char[] cArr = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = str.charAt(index);
            int next = index - 1;
            cArr[index] = (char) (current ^ 0x4f);
            if (next < 0) {
                break;
            }
            index = next - 1;
            cArr[next] = (char) (str.charAt(next) ^ 0x6d);
        }
        return new String(cArr);
    }
    public static String decode(String s) { return decodeXor(s); }
}
