package app.ui;

import android.view.View;

/*
 * Tab 4 (old UI) label: a second tap within a second of the last one shows or hides the tab's
 * buttons; a single tap does nothing.
 */
public class RepeatClickGuard implements View.OnClickListener {
    private static final long REPEAT_MS = 1000L;

    public final MainScreen owner;

    public RepeatClickGuard(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - MainScreen.getLastDeleteTime(owner) < REPEAT_MS) {
            MainScreen.setTabButtonsVisible(MainScreen.setTabVisible(!MainScreen.isTabVisible()));
            now = 0;
        }
        MainScreen.setLastDeleteTime(owner, now);
    }
}
