/*
 * Click listener on the record detail screen that logs the activity's current state and then opens
 * the title editor through UIRecordDetailActivity.invokeOpenTitleEditor.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordActionClickListener implements View.OnClickListener {

    public final UIRecordDetailActivity activity;

    public RecordActionClickListener(final UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logger.log(XorStringDecoder.xorDecode("") + activity.describeState());
        UIRecordDetailActivity.invokeOpenTitleEditor(activity);
    }

}
