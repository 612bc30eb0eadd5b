/*
 * Applies an upload network multi-choice dialog. At least one of the first two choices must be
 * checked; if neither is, it shows a long error toast and saves nothing. Otherwise it saves both
 * states, turns auto upload on and refreshes the owner's settings.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Upload;

public class UploadNetworkChoiceListener implements DialogInterface.OnClickListener {
    public final ConfigTab owner;

    public UploadNetworkChoiceListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only indexes 0 and 1 are read, so the states array needs at least two entries.
        if (!ConfigTab.getMultiChoiceStates(owner)[0]
                && !ConfigTab.getMultiChoiceStates(owner)[1]) {
            // 無効な設定時のエラー
            Toast.makeText(ConfigTab.getContext(owner),
                    ConfigTab.getContext(owner).getResources().getString(R.string.valid_3g),
                    Toast.LENGTH_LONG).show();
        } else {
            // フラグを保存
            Upload.setUploadStarted(ConfigTab.getContext(owner), ConfigTab.getMultiChoiceStates(owner)[0]);
            Upload.setMobileUpload(ConfigTab.getContext(owner), ConfigTab.getMultiChoiceStates(owner)[1]);
            // Auto upload is set to true on every valid save, whichever of the two options is on.
            Upload.setAutoUpload(ConfigTab.getContext(owner), true);
            owner.refreshSettings();
        }
    }
}
