package app.ui;

import android.content.DialogInterface;

/**
 * ConfigTab upload options dialog: keeps the ticked options.
 */
public class UploadOptionChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ConfigTab owner;

    public UploadOptionChoiceListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        ConfigTab.getMultiChoiceStates(owner)[which] = isChecked;
    }
}
