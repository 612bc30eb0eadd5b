/*
 * Click listener that asks its ConfigTab to show the log-deletion dialog through a static trigger.
 */
package app.ui;

import android.view.View;

public class LogRetentionClickListener implements View.OnClickListener {

    public final ConfigTab owner;

    public LogRetentionClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ConfigTab.triggerShowLogDeleteDialog(owner);
    }
}
