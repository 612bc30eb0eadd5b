package app.ui;

import android.view.KeyEvent;
import android.view.View;

public class EnterKeyListener2 implements View.OnKeyListener {

    public final CallInfoScreen owner;

    public EnterKeyListener2(CallInfoScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            CallInfoScreen.resetState(owner);
            return true;
        }
        return false;
    }
}
