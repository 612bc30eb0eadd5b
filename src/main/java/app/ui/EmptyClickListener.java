package app.ui;

import android.view.View;

/**
 * OnClickListener with an empty implementation.
 */
public class EmptyClickListener implements View.OnClickListener {

    /** Reference to the parent panel. */
    @SuppressWarnings("unused")
    public final ClickHost panel;

    public EmptyClickListener(final ClickHost panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        // Do not perform any action
    }
}
