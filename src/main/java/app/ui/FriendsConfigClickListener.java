package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * ConfigTab section2 row1: white/black/gray lists (page 51).
 */
public class FriendsConfigClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public FriendsConfigClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((UIMainActivity) ConfigTab.getHost(owner)).showSettingsPage(51);
    }
}
