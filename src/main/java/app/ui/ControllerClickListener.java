package app.ui;

import android.view.View;

/**
 * Click listener that sorts the call log tab by column 2.
 */
public class ControllerClickListener implements View.OnClickListener {

    /** Reference to the parent tab UI controller. */
    public final CallLogTab controller;

    public ControllerClickListener(final CallLogTab controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        CallLogTab.sortBy(this.controller, 2, true);
    }
}
