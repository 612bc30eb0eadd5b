/*
 * Play button listener for the detail screen. It logs the activity's state, then toggles playback
 * when the record type is 1; otherwise it shows a toast saying the record was already deleted.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailPlayClickListener implements View.OnClickListener {
    public final UIDetailActivity activity;

    public DetailPlayClickListener(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logger.debug(XorDecoder.decode("") + activity.describeState());
        // Any record type other than 1, such as 0, falls through to the already-deleted message.
        if (UIDetailActivity.getRecordType(activity) == 1) {
            UIDetailActivity.togglePlayback(activity);
        } else {
            // すでに削除済みであることを通知
            Toast.makeText(UIDetailActivity.getContext(activity), activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
        }
    }
}
