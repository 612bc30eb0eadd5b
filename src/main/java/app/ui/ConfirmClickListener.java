/*
 * Dialog button handler that stores the AGC setting from the owner page's current selection. Index
 * 1 stores disabled as true, and any other index, including 0, stores false.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * 선택된 인덱스가 1이면 AGC를 끄고, 아니면 켭니다.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    public ConfirmClickListener(RecordDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigManager.setAgcDisabled(RecordDetailPage.getContext(this.owner), RecordDetailPage.getSelectedIndex(this.owner) == 1);
    }
}
