package app.ui;

import android.view.View;

/**
 * Click listener that opens preset code 4 on the screen.
 */
public class ScreenClickListener implements View.OnClickListener {

    /** Reference to the tab view. */
    public final SearchTabView screen;

    public ScreenClickListener(final SearchTabView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final View v) {
        SearchTabView.callApplyPreset(this.screen, 4);
    }
}
