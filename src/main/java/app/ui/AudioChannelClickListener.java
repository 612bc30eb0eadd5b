package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class AudioChannelClickListener implements View.OnClickListener {
	public final RecordDetailPage owner;

	@Override public void onClick(View v) {
        if (ConfigManager.getFrameRate(RecordDetailPage.getContext(owner)) == 0) {
            RecordDetailPage.runLibNotice(owner,2);
        }
        else {
            RecordDetailPage.runChannelDialog(owner);
        }
	}

	public AudioChannelClickListener(RecordDetailPage owner) {
		this.owner = owner;
	}
}
