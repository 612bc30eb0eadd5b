/*
 * Holds a LogListView reference next to five integer state constants, zero through four, and adds
 * no behaviour of its own.
 */
package app.ui;

public class ListModeHolder {

	public static final int STATE_NONE = 0;
	public static final int STATE_FIRST = 1;
	public static final int STATE_SECOND = 2;
	public static final int STATE_THIRD = 3;
	public static final int STATE_FOURTH = 4;

	public final LogListView settings;

	public ListModeHolder(LogListView settings) {
		this.settings = settings;
	}
}
