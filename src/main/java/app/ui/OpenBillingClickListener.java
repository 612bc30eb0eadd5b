/*
 * Click listener that forwards any click to MainScreen.triggerReset on its owning screen,
 * whichever view was clicked.
 */
package app.ui;

import android.view.View;

public class OpenBillingClickListener implements View.OnClickListener {

    public final MainScreen owner;

    public OpenBillingClickListener(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.triggerReset(owner);
    }

}
