package app.ui;

// A search pattern for names: a Hangul initial consonant in the pattern (ㄱ, ㄴ, ...) also
// matches every syllable that starts with it, any other character matches itself.
public class TextPattern {
    private final String pattern;

    public TextPattern(String pattern) {
        this.pattern = pattern == null ? "" : pattern;
    }

    public static boolean contains(String text, String pattern) {
        return new TextPattern(pattern).find(text, 0).isValid();
    }

    // The first match in text at or after startIndex, TextSpan.EMPTY when there is none.
    public TextSpan find(String text, int startIndex) {
        int length = this.pattern.length();
        if (text == null || length == 0 || startIndex < 0) {
            return TextSpan.EMPTY;
        }
        for (int start = startIndex; start + length <= text.length(); start++) {
            int i = 0;
            while (i < length && matches(text.charAt(start + i), this.pattern.charAt(i))) {
                i++;
            }
            if (i == length) {
                return new TextSpan(this, text, start, length);
            }
        }
        return TextSpan.EMPTY;
    }

    public TextSpan findFirst(String text, int startIndex) {
        return find(text, startIndex);
    }

    private static boolean matches(char textChar, char patternChar) {
        if (textChar == patternChar) {
            return true;
        }
        for (char jamo : HangulJamoCodec.jamoChars) {
            if (jamo == patternChar) {
                return HangulJamoCodec.decompose(String.valueOf(textChar)).charAt(0) == patternChar;
            }
        }
        return false;
    }

    // String-decoder alias: the strings it is called with are blanked, so it returns its argument.
    public static String decode(String s) {
        return s;
    }
}
