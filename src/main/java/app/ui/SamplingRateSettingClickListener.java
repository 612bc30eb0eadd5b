/*
 * Click handler that checks the stored frame rate. When it is 0, the owner page shows notice 1
 * instead of the sampling rate dialog; any other value opens the dialog.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * 프레임 레이트 설정이 0이면 안내를, 아니면 샘플링 레이트 다이얼로그를 띄웁니다.
 */
public class SamplingRateSettingClickListener implements View.OnClickListener {
    public final RecordDetailPage owner;

    public SamplingRateSettingClickListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ConfigManager.getFrameRate(RecordDetailPage.getContext(this.owner)) == 0) {
            RecordDetailPage.runLibNotice(this.owner, 1);
        } else {
            RecordDetailPage.runSamplingRateDialog(this.owner);
        }
    }
}
