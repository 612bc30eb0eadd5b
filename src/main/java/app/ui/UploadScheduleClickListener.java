/*
 * Click listener that opens the upload schedule through the ConfigTabPage host, cast to
 * UIMainActivity; any other host type throws ClassCastException.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class UploadScheduleClickListener implements View.OnClickListener {
    public final ConfigTabPage owner;

    public UploadScheduleClickListener(ConfigTabPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((UIMainActivity)ConfigTabPage.getHost(owner)).openScheduleUpload();
    }
}
