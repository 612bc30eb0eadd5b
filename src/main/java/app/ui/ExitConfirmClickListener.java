/*
 * Confirms leaving the application. It logs, clears the activity's screen-lock and resumed flags,
 * and finishes any running recording through the recorder service. It then closes the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

// OnClickListener for Exit Application

public
class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    public final UIMainActivity activity;

    public ExitConfirmClickListener(UIMainActivity callOptionsTab) {
        super();
        activity = callOptionsTab;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logger.debug(NumberFormatter.decodeText(""));
        activity.setScreenLocked(false);
        activity.setResumed(false);
        // バックグランドでレコーダーサービスが実行中の場合は先に終了処理を実行
        if (activity.recorderService != null) {
            activity.recorderService.getDataModel().recordFinish(false, 0, 0);
        }
        activity.finish(); // この画面を終了する
    }
}
