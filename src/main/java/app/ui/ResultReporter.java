/*
 * Callback contract for reporting a priority, type and message, plus integer codes shared by
 * callers; the Drive upload failure path passes CODE_ONE and CODE_EIGHTEEN.
 */
package app.ui;

public interface ResultReporter {

    public static final int CODE_THREE     = 3;
    public static final int CODE_EIGHTEEN  = 18;
    public static final int CODE_ONE       = 1;
    public static final int CODE_SEVENTEEN = 17;
    public static final int CODE_FOUR      = 4;
    public static final int CODE_TWO       = 2;

    public void report(final int priority,
            final int type,
            final String message);

}
