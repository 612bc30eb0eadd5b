package app.ui;

import android.content.DialogInterface;

/**
 * ConfigTab cloud backup over mobile data refused: the check box goes off again.
 */
public class MobileDataBackupDeclineClickListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    public MobileDataBackupDeclineClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTab.getSection4Row6Check(owner).setChecked(false);
    }
}
