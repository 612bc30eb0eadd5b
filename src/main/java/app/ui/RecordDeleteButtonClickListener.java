/*
 * Delete button handler on the record detail screen: it logs the activity's described state after
 * a decoded prefix, then calls the activity's password check for delete.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordDeleteButtonClickListener implements View.OnClickListener {

    public RecordDeleteButtonClickListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logger.log(WindowUtils.xorUnscramble("") + activity.describeState());
        UIRecordDetailActivity.invokeCheckPasswordForDelete(activity);
    }

    public final UIRecordDetailActivity activity;
}
