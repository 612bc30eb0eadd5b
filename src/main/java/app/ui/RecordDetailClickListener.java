/*
 * On a click, logs the activity's describeState text at debug level, then calls
 * UIRecordDetailActivity.invokeUpdateFavorite for that activity, so the logged state is from
 * before the update.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordDetailClickListener implements View.OnClickListener {
    public final UIRecordDetailActivity activity;

    public RecordDetailClickListener(UIRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logger.debug(XorStringDecoder2.xorDecode("") + activity.describeState());
        UIRecordDetailActivity.invokeUpdateFavorite(activity);
    }
}
