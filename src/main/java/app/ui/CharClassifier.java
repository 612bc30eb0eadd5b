package app.ui;

// Tells what the first character of a typed search starts with: a number is searched as a phone number.
public class CharClassifier {
    public static boolean isDigitLike(char c) {
        return Character.isDigit(c);
    }

    public static boolean isSymbol(char c) {
        return !Character.isLetterOrDigit(c) && !Character.isWhitespace(c);
    }
}
