/*
 * Key listener that resets the CallInfoScreen state on Enter and consumes the key; other keys
 * return false and pass on.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public class SearchEnterKeyListener implements View.OnKeyListener {

    public final CallInfoScreen owner;

    public SearchEnterKeyListener(CallInfoScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The key action is not checked, so a press and its release each trigger the reset.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            CallInfoScreen.resetState(owner);
            return true;
        }
        return false;
    }
}
