/*
 * Click listener that makes its owning config page apply the auto-record setting, and it always
 * passes true.
 */
package app.ui;

import android.view.View;

public class ConfigPageAutoRecordClickListener implements View.OnClickListener {
    public final ConfigTabPage owner;

    public ConfigPageAutoRecordClickListener(ConfigTabPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ConfigTabPage.invokeApplyAutoRecord(owner, true);
    }
}
