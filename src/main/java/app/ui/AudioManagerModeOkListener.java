package app.ui;

import android.content.DialogInterface;

import android.media.AudioManager;
import com.zenvadex.smartlogplus.config.Record;

/**
 * RecordDetailPage (page 60): audio-manager mode confirmed (item 0: no setting).
 */
public class AudioManagerModeOkListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public AudioManagerModeOkListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int mode = AudioManager.MODE_CURRENT;
        switch (RecordDetailPage.getSelectedIndex(owner)) {
            case 1: mode = AudioManager.MODE_NORMAL; break;
            case 2: mode = AudioManager.MODE_RINGTONE; break;
            case 3: mode = AudioManager.MODE_IN_CALL; break;
            case 4: mode = AudioManager.MODE_IN_COMMUNICATION; break;
        }
        Record.setAudioManagerMode(RecordDetailPage.getContext(owner), mode);
    }
}
