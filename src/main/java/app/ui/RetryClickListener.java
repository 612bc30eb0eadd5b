package app.ui;

import android.view.View;

/**
 * ConfigTab section6 row2: open source licence page.
 */
public class RetryClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public RetryClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showLicenseDialog();
    }
}
