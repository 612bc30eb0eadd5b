package app.ui;

import android.view.View;

/**
 * Cancel button of the call log tab's edit bar: leaves the selection mode.
 */
public class ControllerClickListener2 implements View.OnClickListener {
    public final CallLogTab controller;

    public ControllerClickListener2(final CallLogTab controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        this.controller.exitEditMode();
    }
}
