package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Click listener that opens settings page 53.
 */
public class PasswordFunctionClickListener implements View.OnClickListener {

    /** Reference to the parent fragment. */
    public final ConfigTab owner;

    public PasswordFunctionClickListener(final ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        ((UIMainActivity)ConfigTab.getHost(this.owner)).showSettingsPage(53);
    }
}
