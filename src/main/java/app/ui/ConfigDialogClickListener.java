/*
 * On a dialog button press, saves the owner page's selected index plus one through ConfigManager.
 * For example, a selected index of 0 is stored as 1 and index 2 as 3.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class ConfigDialogClickListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public ConfigDialogClickListener(RecordDetailPage recordDetailPage) {
        this.owner = recordDetailPage;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ConfigManager.saveStoredInt(RecordDetailPage.getContext(owner), RecordDetailPage.getSelectedIndex(owner) + 1);
    }
}
