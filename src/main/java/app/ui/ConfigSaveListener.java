/*
 * Saves two delay settings from a RecordDetailPage's text fields when the dialog button is
 * pressed, then dismisses the dialog. Each field is parsed as an int with a floor of 1000: null,
 * smaller or unparseable input stores 1000 instead.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.Editable;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class ConfigSaveListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage owner;

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Editable inputValue1 = this.owner.nDelayInput.getText();
        Editable inputValue2 = this.owner.jDelayInput.getText();
        try {
            // Example: "250" stores 1000 and "1500" stores 1500; a non-number throws
            // NumberFormatException and falls to the catch below.
            if (inputValue1 == null || Integer.parseInt(inputValue1.toString()) < 1000) {
                ConfigManager.saveOffset(RecordDetailPage.getContext(this.owner), 1000);
            } else {
                ConfigManager.saveOffset(RecordDetailPage.getContext(this.owner), Integer.parseInt(inputValue1.toString()));
            }
        } catch (Exception ex) {
            // The parse failure is logged through the page's progress tracker before the floor
            // value is stored, so bad input still leaves a valid setting.
            RecordDetailPage.getProgressTracker(this.owner).error(new StringBuilder().insert(0, FlingGestureHandler.unscrambleString("")).append(ex.getMessage()).toString());
            ConfigManager.saveOffset(RecordDetailPage.getContext(this.owner), 1000);
        }
        // The second field is handled in its own try, so a failure in the first field never stops
        // this one from being saved.
        try {
            if (inputValue2 == null || Integer.parseInt(inputValue2.toString()) < 1000) {
                ConfigManager.saveRawInt(RecordDetailPage.getContext(this.owner), 1000);
            } else {
                ConfigManager.saveRawInt(RecordDetailPage.getContext(this.owner), Integer.parseInt(inputValue2.toString()));
            }
        } catch (Exception ex) {
            RecordDetailPage.getProgressTracker(this.owner).error(new StringBuilder().insert(0, DeviceInfo.decryptString("")).append(ex.getMessage()).toString());
            ConfigManager.saveRawInt(RecordDetailPage.getContext(this.owner), 1000);
        }
        // Dismissed only after both values have been stored.
        dialog.dismiss();
    }

    public ConfigSaveListener(RecordDetailPage owner) {
        this.owner = owner;
    }
}
