package app.ui;

import android.content.DialogInterface;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            default:
                return;
            case -1:
                break;
        }
        PermissionHelper.requestPermissions(PermissionHelper.getCurrentActivity());
    }
}
