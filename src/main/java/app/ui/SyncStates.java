/*
 * Holds five int state constants numbered 0 through 4 and a reference to the CallInfoScreen it was
 * built with.
 */
package app.ui;

public class SyncStates
{
	public final CallInfoScreen screen;

	public static final int STATE_NONE = 0;

	public static final int STATE_ACTIVE = 1;

	public static final int STATE_PENDING = 2;

	public static final int STATE_CLOSED = 3;

	public static final int STATE_OPEN = 4;

	public SyncStates(CallInfoScreen activity)
	{
		this.screen = activity;
	}
}
