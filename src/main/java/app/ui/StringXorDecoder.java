/*
 * Decodes a string by XOR-ing each char with one of two constant keys, alternating from the last
 * char backwards: the last char uses 115, the one before it 49, and so on.
 */
package app.ui;

public final class StringXorDecoder {

  public static String decode(String encodedText) {
    int length;
    char[] decodedChars = new char[length = encodedText.length()];
    int index = length - 1;
    while(index >= 0) {
      char encodedChar = encodedText.charAt(index);
      decodedChars[index] = (char)(encodedChar ^ 115);
      --index;
      // On odd lengths the loop ends here, before reading below index 0.
      if(index < 0) {
        break;
      }

      encodedChar = encodedText.charAt(index);
      decodedChars[index] = (char)(encodedChar ^ 49);
      --index;
    }

    return new String(decodedChars);
  }
  /**
   * Alias for decode.
   */
  public static String xorDecode(String s) { return decode(s); }
}
