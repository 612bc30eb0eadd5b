/*
 * Dialog button listener that turns automatic upload off on the config page. It unchecks the
 * section 4 row 1 checkbox and stores false in settings before dismissing the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.Upload;

public class UploadDismissListener implements DialogInterface.OnClickListener {

    public final ConfigTabPage owner;

    public UploadDismissListener(ConfigTabPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigTabPage.getSection4Row1Check(owner).setChecked(false);
        Upload.setAutoUpload(ConfigTabPage.getContext(owner), false);

        // By the time dismiss can fail, the checkbox and setting are already changed, so a failure
        // is only logged.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            ConfigTabPage.getLogger(owner).log(XorDecoder.xorDecode("") + e.getMessage());
        }

    }

}
