/*
 * Dialog button listener that saves the owner page's selected index as the sample rate through
 * ConfigManager.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class ConfirmSaveClickListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public ConfirmSaveClickListener(RecordDetailPage callOptionsTab) {
        super();
        owner = callOptionsTab;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is read when the button is pressed, not when the listener is built.
        ConfigManager.saveSampleRate(RecordDetailPage.getContext(owner), RecordDetailPage.getSelectedIndex(owner));
    }
}
