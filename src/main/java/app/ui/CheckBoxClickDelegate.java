/*
 * Forwards a click on a ContactListAdapter row to that row's CheckBox, so tapping anywhere on the
 * row toggles the box through the box's own click handling.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

public class CheckBoxClickDelegate implements View.OnClickListener {
    public final CheckBox checkBox;
    public final ContactListAdapter owner;

    public CheckBoxClickDelegate(ContactListAdapter owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    public void onClick(View view) {
        this.checkBox.performClick();
    }
}
