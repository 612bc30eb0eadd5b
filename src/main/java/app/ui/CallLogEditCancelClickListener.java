package app.ui;

import android.view.View;

/**
 * Cancel button of the call log tab's edit bar: leaves the selection mode.
 */
public class CallLogEditCancelClickListener implements View.OnClickListener {
    public final CallLogTab controller;

    public CallLogEditCancelClickListener(final CallLogTab controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        this.controller.exitEditMode();
    }
}
