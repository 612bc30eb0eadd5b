package app.ui;

import android.os.Handler;
import android.os.Message;

import com.zenvadex.smartlogplus.R;

public class RecordingTimerCallback implements Handler.Callback {

    public final RecordScreen owner;

    public RecordingTimerCallback(RecordScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        RecordScreen.getTitleView(owner).setText(
                RecordScreen.getContext(owner).getResources().getString(R.string.record_starting)
                        + RegistryStore.decodeString("") +
                        TimeFormatUtil.formatDuration(String.valueOf(RecordScreen.getElapsedSeconds(owner)))
        );
        RecordScreen.incrementElapsed(owner);
        return false;
    }
}
