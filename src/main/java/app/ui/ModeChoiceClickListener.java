/*
 * Applies the choice made in a mode dialog. With no choice recorded (index -1) it only logs.
 * Otherwise it saves the delete mode, applies the stored keeping days and tells the owner to
 * update.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.ConfigManager;

public class ModeChoiceClickListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    public ModeChoiceClickListener(ConfigTab mProc) {
        this.owner = mProc;
    }

    // AlertDialogが選択された時の処理
    @Override
    public void onClick(DialogInterface dialog, int which) { // whichは選択したアイテム
        // The result is decided by the owner's stored index, not by which; which is only written
        // to the log.
        if (ConfigTab.getChoiceIndex(owner) == -1) {
            ConfigTab.getLogger(owner).debug(FlingGestureHandler.unscrambleString(""));
        } else {
            ConfigTab.getLogger(owner).debug(StringDecoder2.decode("") + ConfigTab.getChoiceIndex(owner) + FlingGestureHandler.unscrambleString("") + which);

            // Index 0 saves false and index 1 saves true; any other index saves no mode but still
            // runs the apply step and the update.
            if (ConfigTab.getChoiceIndex(owner) == 0) {
                ConfigManager.saveDeleteMode(ConfigTab.getContext(owner), false);
            } else if (ConfigTab.getChoiceIndex(owner) == 1) {
                ConfigManager.saveDeleteMode(ConfigTab.getContext(owner), true);
            }
            // 保存実行
            ConfigManager.applyStoredKeepingDays(ConfigTab.getContext(owner));
            owner.notifyUpdate();
        }
    }
}
