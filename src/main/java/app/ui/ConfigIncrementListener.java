package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * RecordDetailPage (page 60): channel dialog confirmed (1 mono, 2 stereo).
 */
public class ConfigIncrementListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public ConfigIncrementListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigManager.saveAudioChannel(RecordDetailPage.getContext(owner), RecordDetailPage.getSelectedIndex(owner) + 1);
    }
}
