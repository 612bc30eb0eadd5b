/*
 * Saves the dialog choice by reading back the index stored earlier through
 * RecordDetailPage.setSelectedIndex and passing it to ConfigManager.setSampleRateFromIndex with
 * the page's context.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class SaveDataClickListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage controller;
    public SaveDataClickListener(RecordDetailPage controller) {
        this.controller = controller;
    }


    public void onClick(DialogInterface dialog, int which) {
        ConfigManager.setSampleRateFromIndex(RecordDetailPage.getContext(controller), RecordDetailPage.getSelectedIndex(controller));
    }
}
