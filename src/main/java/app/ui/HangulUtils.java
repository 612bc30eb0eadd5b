/*
 * Static helpers for Unicode Hangul. They test whether a character is a precomposed syllable or a
 * compatibility consonant, and derive a syllable's initial consonant, either as a conjoining jamo
 * or through INITIAL_INDEX_TABLE.
 */
package app.ui;

public final class HangulUtils
{
  /**
   * These bound the precomposed syllable block U+AC00 to U+D7A3, with the end value exclusive.
   */
  private static final int HANGUL_BASE = 44032, HANGUL_END = 55204;
  private static final char[] JAMO_CHARS = {};
  private static final int SYLLABLE_COUNT = HANGUL_END - HANGUL_BASE;
  private static final int INITIAL_COUNT = 19, MEDIAL_COUNT = 21, FINAL_COUNT = 28;
  /**< 초성 자모에 대한 처리 */
  private static final int[] INITIAL_INDEX_TABLE = {};
  
  public static boolean isHangulSyllable(char ch)
  {
    return HANGUL_BASE <= ch && ch < HANGUL_END;
  }
  
  public static boolean isCompatJamo(char ch)
  {
    // The range U+3131 to U+314E is the compatibility consonants ㄱ through ㅎ.
    return '\u3131' <= ch && ch <= '\u314e';
  }
  public static char toInitialJamo(char hangul)
  {
    // Initial consonants start at U+1100, so index 0 gives U+1100. Non-syllables return char 0.
    return isHangulSyllable(hangul) == true? (char)(0x1100 + getInitialIndex(hangul)) : 0;
  }
  public static char toCompatInitial(char hangul)
  {
    return isHangulSyllable(hangul) == true? (char)INITIAL_INDEX_TABLE[getInitialIndex(hangul)] : 0;
  }
  
  public static boolean isInJamoList(char ch)
  {
    boolean inJamo = false;
    for(char tch:JAMO_CHARS)
    {
      if(tch == ch)
      {
        inJamo = true;
        break;
      }
    }
    return inJamo;
  }
  
  private static int getInitialIndex(char hangul)
  {
    // Each initial covers 21 medials times 28 finals, which is 588 syllables. For U+B098, (45208 -
    // 44032) / 588 = 2.
    return (hangul - HANGUL_BASE)/(MEDIAL_COUNT*FINAL_COUNT);
  }
  
  private HangulUtils()
  {}
}
