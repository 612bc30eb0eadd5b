package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.Upload;

/**
 * ConfigTab upload options dialog cancelled: upload stays off.
 */
public class UploadOptionCancelListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    public UploadOptionCancelListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTab.getSection4Row1Check(owner).setChecked(false);
        Upload.setAutoUpload(ConfigTab.getContext(owner), false);
        try {
            dialog.dismiss();
        } catch (Exception e) {
            ConfigTab.getLogger(owner).log(e.getMessage());
        }
    }
}
