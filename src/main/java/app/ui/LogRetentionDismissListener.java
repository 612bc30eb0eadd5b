/*
 * Dismisses a ConfigTab dialog on any button. A failure during dismissal is caught and written to
 * the tab's debug log instead of escaping the click handler.
 */
package app.ui;

import android.content.DialogInterface;

public class LogRetentionDismissListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ConfigTab.getLogger(this.owner).debug(new StringBuilder().insert(0, StringDecoder3.decode("")).append(ex.getMessage()).toString());
        }
    }

    public LogRetentionDismissListener(ConfigTab owner) {
        this.owner = owner;
    }
}
