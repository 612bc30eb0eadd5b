/*
 * Holds an inclusive integer range given as a start and a length, plus a static helper that XORs
 * each character of a string.
 */
package app.ui;

public class IntRange
{
  private int start;
  private int length;

  public IntRange()
  {
    this(0, 0);
  }

  public IntRange(int start, int length)
  {
    this.start = start;
    this.length = length;
  }

  public boolean contains(int value)
  {
    return (value >= getStart()) && (value <= end());
  }

  public int end()
  {
    // The end is inclusive. Start 5 and length 3 give end 7, so contains accepts 5, 6 and 7.
    // Length 0 gives an end one below the start.
    return getStart() + getLength() - 1;
  }

  public int getLength()
  {
    return this.length;
  }

  public int getStart()
  {
    return this.start;
  }

  public static String xorString(String str) {
      int len = str.length();
      char[] result = new char[len];
      
      // Walks from the last character back in pairs: the later character of each pair gets XOR
      // 0x32 and the earlier one XOR 0x16. With an odd length, index 0 falls in the 0x32 slot.
      for (int i = len - 1; i >= 0; --i) {
          char c = str.charAt(i);
          result[i] = (char)(c ^ 0x32);
          --i;
          if (i < 0) break;
          c = str.charAt(i);
          result[i] = (char)(c ^ 0x16);
      }
      
      return new String(result);
  }
}
