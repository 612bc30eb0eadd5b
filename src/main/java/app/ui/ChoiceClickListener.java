package app.ui;

import android.content.DialogInterface;

public class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.selectedIndex = which;
        ConfigTab.getLogger(owner).log(ViewFactory.xorString("") + owner.selectedIndex);
    }

    public ChoiceClickListener(ConfigTab owner) {
        this.owner = owner;
    }
}
