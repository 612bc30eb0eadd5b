/*
 * Holds one contact activity reference alongside nine named integer state codes, 0 to 8 with no
 * value repeated, for code that compares a state against these names.
 */
package app.ui;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class ContactActivityHolder {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_RETRY = 7;
    public static final int STATE_SYNC = 6;
    public static final int STATE_CANCEL = 8;
    public static final int STATE_LOADING = 1;

    public final UI02ContactActivity activity;
    public static final int STATE_ERROR = 3;
    public static final int STATE_READY = 2;

    public static final int STATE_DONE = 5;

    public ContactActivityHolder(UI02ContactActivity activity) {
        this.activity = activity;
    }
}
