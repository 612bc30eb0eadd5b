/*
 * Click handler on a RecordDetailPage that branches on the stored config integer. When the value
 * is 0 it runs the page's library notice with code 4; any other value opens the mic channel
 * dialog.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class ConfigToggleClickListener implements View.OnClickListener {
    public final RecordDetailPage owner;

    public ConfigToggleClickListener(RecordDetailPage recordDetailPage) {
        this.owner = recordDetailPage;
    }

    @Override
    public void onClick(View view) {
        if (ConfigManager.getStoredInteger(RecordDetailPage.getContext(owner)) == 0) {

            RecordDetailPage.runLibNotice(owner, 4);

        } else {
            RecordDetailPage.runMicChannelDialog(owner);
        }
    }
}
