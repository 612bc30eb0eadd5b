package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.Upload;

public class UploadCheckListener implements View.OnClickListener {

    public final ConfigTab settings;

    public UploadCheckListener(final ConfigTab settings) {
        this.settings = settings;
    }

    public void onClick(View v) {
        if (ConfigTab.getSection4Row7Check(this.settings).isChecked()) {
            Upload.setUploadRequired(ConfigTab.getContext(this.settings), true);
        }
        else {
            Upload.setUploadRequired(ConfigTab.getContext(this.settings), false);
        }
    }
}
