package app.ui;

public class ModeConstants {

  public final Navigator source;

  public static final int MODE_OFF = 0;
  public static final int MODE_ON = 1;

  public ModeConstants(Navigator source) {
    this.source = source;
  }
}
