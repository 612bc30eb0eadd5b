/*
 * View click handler that asks its SearchTabView owner to apply preset 1 through callApplyPreset,
 * whichever view was clicked.
 */
package app.ui;

import android.view.View;

public class ModeClickListener implements View.OnClickListener {
    public final SearchTabView owner;

    public ModeClickListener(SearchTabView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        SearchTabView.callApplyPreset(this.owner,1);
    }
}
