package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainMenuClickListener implements View.OnClickListener {
    public final ConfigPanel owner;

    public MainMenuClickListener(ConfigPanel configPanel) {
        this.owner = configPanel;
    }

    @Override
    public void onClick(View view) {
        ((UIMainActivity) ConfigPanel.getHost(this.owner)).openScheduleRecord();
    }
}
