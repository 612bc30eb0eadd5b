/*
 * Handles the speaker button on the detail screen. It logs the activity's state, then for record
 * type 1 it either confirms speaker mode or toggles the speaker, and otherwise it shows a short
 * toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailSpeakerClickListener implements View.OnClickListener {
    public final UIDetailActivity activity;

    public DetailSpeakerClickListener(UIDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logger.log(new StringBuilder()
                .insert(0, DeviceUtils.unmaskString(""))
                .append(activity.describeState())
                .toString());

        int state = UIDetailActivity.getRecordType(activity);

        // Any record type other than 1 only shows the toast. With no seek pending the mode is
        // confirmed first, and with a seek pending the speaker toggles directly.
        if (state == 1) {
            boolean result = UIDetailActivity.getSeekPending(activity);

            if (!result) {
                UIDetailActivity.confirmSpeakerMode(activity);
            } else {
                UIDetailActivity.toggleSpeaker(activity);
            }

        } else {
            Toast.makeText(
                    UIDetailActivity.getContext(activity),
                    activity.getResources().getString(R.string.delete_already),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
