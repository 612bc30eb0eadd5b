/*
 * Dialog click handler that stores the clicked item index in the owning ConfigTab's selectedIndex
 * and logs it, so later reads see the last click.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogSelectListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    public DialogSelectListener(ConfigTab configPanel) {
        this.owner = configPanel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.selectedIndex = i;
        ConfigTab.getLogger(this.owner).log(new StringBuilder().insert(0, StringDecoder3.decode("")).append(this.owner.selectedIndex).toString());
    }
}
