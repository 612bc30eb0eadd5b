/*
 * Click handler on the record tab that casts the tab's host to the main activity and asks it to
 * open the recording screen.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainTabClickListener implements View.OnClickListener {

    public MainTabClickListener(RecordTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((UIMainActivity) RecordTabView.getHost(owner)).openRecordActivity();
    }

    public final RecordTabView owner;
}
