package app.ui;

import android.content.DialogInterface;

/**
 * ConfigTab high quality recording turned off, confirmed.
 */
public class CouponDialogConfirmListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;
    public final boolean checked;

    public CouponDialogConfirmListener(ConfigTab owner, boolean checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTab.triggerApplyAutoUpload(owner, checked);
    }
}
