package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Click listener that opens settings page 53.
 */
public class MainMenuClickListener2 implements View.OnClickListener {

    /** Reference to the parent fragment. */
    public final ConfigTab owner;

    public MainMenuClickListener2(final ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        ((UIMainActivity)ConfigTab.getHost(this.owner)).showSettingsPage(53);
    }
}
