/*
 * Click handler that opens the schedule-record screen by casting the ConfigTab's host to
 * UIMainActivity; any other host type makes the cast throw.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainMenuClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public MainMenuClickListener(ConfigTab configPanel) {
        this.owner = configPanel;
    }

    @Override
    public void onClick(View view) {
        ((UIMainActivity) ConfigTab.getHost(this.owner)).openScheduleRecord();
    }
}
