/*
 * Key listener that submits the contact form on the owning activity when the Enter key arrives and
 * consumes that key. Every other key returns false, so normal key handling continues.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.zenvadex.smartlogplus.UI02ContactActivity;

public class EnterKeyListener implements View.OnKeyListener {
    public final UI02ContactActivity activity;

    public EnterKeyListener(UI02ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            result = true;
            UI02ContactActivity.submitContact(activity);
        }

        return result;
    }
}
