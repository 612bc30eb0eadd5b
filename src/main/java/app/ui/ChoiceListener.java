package app.ui;

import android.content.DialogInterface;

/**
 * Dialog choice listener that stores the selected index.
 */
public class ChoiceListener implements DialogInterface.OnClickListener {

    /** Reference to the parent fragment state. */
    public final ConfigTabPage state;

    public ChoiceListener(final ConfigTabPage state) {
        this.state = state;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.state.selectedIndex = which;
    }
}
