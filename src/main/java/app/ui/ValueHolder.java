package app.ui;

public class ValueHolder {
  public static final int STATE_ENABLED = 1;
  public static final int STATE_DISABLED = 0;
  public final CallInfoScreen payload;

  public ValueHolder(CallInfoScreen e) {
    this.payload = e;
  }
}
