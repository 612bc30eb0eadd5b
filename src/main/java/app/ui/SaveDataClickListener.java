package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class SaveDataClickListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage controller;
    public SaveDataClickListener(RecordDetailPage paramRecordDetailPage) {
        controller = paramRecordDetailPage;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ConfigManager.setSampleRateFromIndex(RecordDetailPage.getContext(controller), RecordDetailPage.getSelectedIndex(controller));
    }
}
