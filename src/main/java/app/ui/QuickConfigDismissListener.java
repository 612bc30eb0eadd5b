package app.ui;

import android.content.DialogInterface;

public class QuickConfigDismissListener implements DialogInterface.OnClickListener {
    public final ConfigTab host;

    public QuickConfigDismissListener(ConfigTab configTab) {
        this.host = configTab;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ConfigTab.getLogger(this.host).log(JsonRecord2.decodeText("") + ex.getMessage());
        }
    }
}
