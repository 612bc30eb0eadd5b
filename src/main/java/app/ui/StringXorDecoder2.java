/*
 * Static helper that maps each character of a string through a fixed XOR chosen by position,
 * keeping the length.
 */
package app.ui;

/**
 * 문자열을 뒤에서부터 두 개의 키로 번갈아 XOR 하여 복원한다.
 */
public class StringXorDecoder2 {

    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;

    public static String xorDecode(String text) {
        char[] result = new char[text.length()];
        int i = result.length - 1;
        int j = i;
        while (j >= 0) {
            char c = text.charAt(j);
            int j2 = j - 1;
            // The last character uses 26 and the one before it 73, alternating backward; for
            // length 3, indexes 2 and 0 use 26 and index 1 uses 73.
            result[j] = (char) (c ^ 26);
            if (j2 < 0) {
                break;
            }
            int j3 = j2 - 1;
            result[j2] = (char) (text.charAt(j2) ^ 73);
            j = j3;
        }

        return new String(result);
    }


}
