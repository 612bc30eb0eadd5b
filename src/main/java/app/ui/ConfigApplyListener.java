package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * RecordDetailPage (page 60): microphone recording library confirmed.
 */
public class ConfigApplyListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public ConfigApplyListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigManager.saveMicRecordLibrary(RecordDetailPage.getContext(owner), RecordDetailPage.getSelectedIndex(owner));
    }
}
