package app.ui;

import android.view.View;

public class ConfigTabAutoRecordClickListener implements View.OnClickListener {

    public final ConfigTab owner;

    public ConfigTabAutoRecordClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfigTab.triggerApplyAutoRecord(owner, true);
    }
}
