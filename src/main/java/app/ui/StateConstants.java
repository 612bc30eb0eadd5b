package app.ui;

public class StateConstants {

  public final Navigator source;

  public static final int STATE_0 = 0;
  public static final int STATE_1 = 1;
  public static final int STATE_2 = 2;
  public static final int STATE_3 = 3;
  public static final int STATE_4 = 4;
  public static final int STATE_5 = 5;
  public static final int STATE_6 = 6;

  public StateConstants(Navigator source) {
    this.source = source;
  }
}
