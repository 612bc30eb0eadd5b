package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * RecordDetailPage (page 60): microphone sampling rate row; the library without that option shows a notice.
 */
public class RecordToggleListener implements View.OnClickListener {
    public final RecordDetailPage owner;

    public RecordToggleListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ConfigManager.getStoredInteger(RecordDetailPage.getContext(owner)) == 0) {
            RecordDetailPage.runLibNotice(owner, 3);
        } else {
            RecordDetailPage.runMicSamplingRateDialog(owner);
        }
    }
}
