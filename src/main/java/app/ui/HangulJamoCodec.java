package app.ui;

/**
 * 한글 완성형 음절에서 초성을 추출하는 유틸리티입니다.
 */
public class HangulJamoCodec {
    // 한글 완성형 시작 (가, 0xAC00)
    public static final int HANGUL_BASE = 44032;
    // 초성 하나당 음절 수 (중성 21 x 종성 28)
    public static final int SYLLABLES_PER_INITIAL = 588;
    // 한글 완성형 끝 (힣, 0xD7A3)
    public static final int HANGUL_END = 55203;
    public static final int[] emptyCodePoints = {};
    public static final char[] jamoChars = {'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'};

    /**
     * flags가 true인 위치의 한글 음절은 초성으로 바꾸고, 나머지 문자는 그대로 복사합니다.
     *
     * @param text 입력 문자열
     * @param flags 위치별 초성 변환 여부 (null이거나 길이를 넘는 위치는 그대로 복사)
     * @return 결과 문자열
     */
    public static String decodeWithMask(String text, boolean flags[]) {
        int i;
        StringBuffer buf = new StringBuffer();
        int[] codePoints = toCodePoints(text);
        for (i = 0; i < codePoints.length; i++) {
            int code = codePoints[i];
            if (flags != null && i <= flags.length - 1) {
                if (flags[i]) {
                    if (44032 <= code && code <= 55203) {
                        buf.append(jamoChars[(code - 44032) / 588]);
                    } else {
                        buf.append(codePointToChar(code));
                    }
                } else {
                    buf.append(codePointToChar(code));
                }
            } else {
                buf.append(codePointToChar(code));
            }
        }
        return buf.toString();
    }

    /**
     * 모든 한글 음절을 초성으로 바꾸고, 나머지 문자는 그대로 복사합니다.
     *
     * @param input 입력 문자열
     * @return 결과 문자열
     */
    public static String decompose(String input) {
        StringBuffer result = new StringBuffer();
        int[] codePoints = toCodePoints(input);
        int length = codePoints.length;
        for (int i = 0; i < length; i++) {
            int code = codePoints[i];
            if (44032 <= code && code <= 55203) {
                result.append(jamoChars[(code - 44032) / 588]);
            } else {
                result.append(codePointToChar(code));
            }
        }
        return result.toString();
    }

    /**
     * flags 문자열에서 jamoChars에 속한 위치만 초성으로 바꿉니다.
     *
     * @param input 입력 문자열
     * @param flags 위치별 변환 여부를 정하는 문자열
     * @return 결과 문자열
     */
    public static String decomposeWithFlags(String input, String flags) {
        return decodeWithMask(input, toBooleanMask(flags));
    }

    /**
     * 16진수 문자열을 문자로 변환합니다.
     */
    public static char parseHexChar(String input) {
        return (char) Integer.parseInt(input, 16);
    }

    /**
     * 문자열을 문자 코드 배열로 변환합니다.
     *
     * @param input 입력 문자열
     * @return 문자 코드 배열 (입력이 null이면 null)
     */
    public static int[] toCodePoints(String input) {
        int[] result = null;
        if (input != null) {
            result = new int[input.length()];
            int i = 0;
            int j = 0;
            while (i < input.length()) {
                int codePoint = charToInt(input.charAt(j));
                i++;
                j++;
                result[j - 1] = codePoint;
            }
        }
        return result;
    }

    /**
     * 정수를 16진수 문자열로 변환합니다.
     *
     * @param value 변환할 정수
     * @return 16진수 문자열
     */
    private static String toHex(int value) {
        return Long.toHexString(value);
    }

    /**
     * 각 문자가 jamoChars에 들어 있는지를 배열로 돌려줍니다.
     *
     * @param input 입력 문자열
     * @return 위치별 포함 여부 (입력이 null이면 null)
     */
    public static boolean[] toBooleanMask(String input) {
        boolean[] result = null;
        if (input != null) {
            result = new boolean[input.length()];
            int i = 0;
            int j = 0;
            while (i < input.length()) {
                char ch = input.charAt(j);
                boolean isHangulJamo = false;
                char[] charArray = jamoChars;
                int length = charArray.length;
                int i2 = 0;
                int i3 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    } else if (ch == charArray[i3]) {
                        isHangulJamo = true;
                        break;
                    } else {
                        i2++;
                        i3 = i2;
                    }
                }
                i++;
                j++;
                result[j - 1] = isHangulJamo;
            }
        }
        return result;
    }

    /**
     * 문자를 정수 코드로 변환합니다.
     */
    public static int charToInt(char ch) {
        return ch;
    }

    /**
     * 정수 코드를 16진수 문자열을 거쳐 문자로 변환합니다.
     */
    public static char codePointToChar(int codePoint) {
        return parseHexChar(toHex(codePoint));
    }
}
