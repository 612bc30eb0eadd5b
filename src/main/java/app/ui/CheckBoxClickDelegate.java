package app.ui;

import android.view.View;
import android.widget.CheckBox;

public class CheckBoxClickDelegate implements View.OnClickListener {
    public final CheckBox checkBox;
    public final ContactListAdapter owner;

    public CheckBoxClickDelegate(ContactListAdapter owner2, CheckBox checkBox2) {
        this.owner = owner2;
        this.checkBox = checkBox2;
    }

    public void onClick(View view) {
        this.checkBox.performClick();
    }
}
