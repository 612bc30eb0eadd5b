/*
 * Immutable match result: a substring of fullText found by a TextPattern at a start index, with
 * EMPTY as the shared invalid result. nextSpan resumes the search just past this match, and on
 * EMPTY it returns EMPTY again.
 */
package app.ui;

public final class TextSpan {
  private final TextPattern source;
  private final String text;
  private final String value;
  private final int start;
  private final boolean valid;

  public static final TextSpan EMPTY = new TextSpan();

  public TextSpan(TextPattern pattern, String fullText, int startIndex, int length) {
    this.source = pattern;
    this.text = fullText;
    // Throws if startIndex or startIndex+length falls outside fullText.
    this.value = fullText.substring(startIndex, startIndex + length);
    this.start = startIndex;
    this.valid = true;
  }

  private TextSpan() {
    this.source = null;
    this.text = null;
    this.value = "";
    this.start = 0;
    this.valid = false;
  }

  public String getText() {
    return this.value;
  }

  public int getLength() {
    return this.value.length();
  }

  public TextSpan nextSpan() {
    // A match at 4 with length 3 resumes the search at index 7.
    return this.text == null ? EMPTY : this.source.find(this.text, this.start + this.value.length());
  }

  public int getStart() {
    return this.start;
  }

  public boolean isValid() {
    return this.valid;
  }
}
