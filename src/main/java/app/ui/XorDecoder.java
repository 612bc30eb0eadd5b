/*
 * Static decoder that XORs each character with one of two fixed keys chosen by its distance from
 * the end of the string; decode simply calls xorDecode.
 */
package app.ui;

public class XorDecoder
{
    public static final int MINUS_ONE = -1;
    public static final int ZERO = 0;
    public static final int TWO = 2;
    public static final int ONE = 1;

    // Walks the string from the end, XOR-ing characters alternately with 0x38 and 0x53.
    public static String xorDecode(String str)
    {
        int length = str.length();
        char[] arr_char = new char[length];
        // For "abc", index 2 gets 0x38, index 1 gets 0x53 and index 0 gets 0x38. The first
        // character's key therefore depends on whether the length is odd or even, and running the
        // result through again restores the input.
        int i = length - 1;
        while(i >= 0)
        {
            char current = str.charAt(i);
            int next = i - 1;
            arr_char[i] = (char)(current ^ 0x38);
            // Reached with next below 0 when the 0x38 write was at index 0, which happens for odd
            // lengths.
            if(next < 0)
                break;
            i = next - 1;
            arr_char[next] = (char)(str.charAt(next) ^ 0x53);
        }
        return new String(arr_char);
    }
    public static String decode(String s) { return xorDecode(s); }
}
