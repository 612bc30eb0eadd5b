package app.ui;

import android.view.View;

public class PerformClickListener implements View.OnClickListener {

    public final ConfigTab owner;

    public PerformClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(ConfigTab.getSection4Row5Check(owner) != null) {
            ConfigTab.getSection4Row5Check(owner).performClick();
        }
    }
}
