/*
 * Save button on the friends settings page. It stores whether the gray-list check box is ticked,
 * applies the stored keeping days and then shows the gray-list help.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;

// OnClickListener

public
class SaveSettingsClickListener implements View.OnClickListener {
    public final FriendsConfigPage owner;

    public SaveSettingsClickListener(FriendsConfigPage owner) {
        this.owner = owner;
    }

    @Override // 設定の保存ボタンの処理
    public void onClick(View v) {
        // The check box state is read at click time, so it matches what is on screen when the
        // button is pressed.
        ConfigManager.saveFlagEnabled(FriendsConfigPage.getContext(owner), FriendsConfigPage.getGrayCheckBox(owner).isChecked());
        // 保存実行
        ConfigManager.applyStoredKeepingDays(FriendsConfigPage.getContext(owner));

        owner.showGrayListHelp();
    }
}
