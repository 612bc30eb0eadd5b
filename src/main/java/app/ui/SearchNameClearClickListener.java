/*
 * Click listener that empties the ClickHost's name field and does nothing when that field is null.
 */
package app.ui;

import android.view.View;

public class SearchNameClearClickListener implements View.OnClickListener {

    public final ClickHost owner;

    public SearchNameClearClickListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickHost.getNameEdit(owner) != null) {
            ClickHost.getNameEdit(owner).setText("");
        }
    }
}
