package app.ui;

import android.view.View;

/**
 * Click listener that sorts the call log tab by column 1 (date).
 */
public class OptionClickListener implements View.OnClickListener {
    public final CallLogTab controller;

    public OptionClickListener(final CallLogTab controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        CallLogTab.sortBy(this.controller, 1, true);
    }
}
