package app.ui;

import android.view.View;

public class ActionClickListener6 implements View.OnClickListener {

    public final MainScreen owner;

    public ActionClickListener6(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.triggerReset(owner);
    }

}
