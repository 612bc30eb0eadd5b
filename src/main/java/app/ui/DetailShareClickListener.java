/*
 * Button listener on the detail screen that logs the activity's state and then calls confirmCall
 * on the activity.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailShareClickListener implements View.OnClickListener {
    public final UIDetailActivity activity;

    public DetailShareClickListener(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override // ボタンが押された時に実行される
    public void onClick(View v) {
        activity.logger.debug(DeviceInfo.decryptString("") + activity.describeState()); // システムログ
        UIDetailActivity.confirmCall(activity);
    }
}
