package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainActivityClickListener2 implements View.OnClickListener {
    public final ConfigTabPage owner;

    public MainActivityClickListener2(ConfigTabPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        ((UIMainActivity)ConfigTabPage.getHost(owner)).openScheduleUpload();
    }
}
