/*
 * Delete button listener for a call detail view. When the record state is 1, it shows the speaker
 * dialog, or, if the deleted flag is already set, it clears the flag and toggles the speaker. Any
 * other state shows an already-deleted toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

/*
 * Delete ボタンがタップされた時に呼ばれるリスナ
 */
public class ListDeleteClickListener implements View.OnClickListener {
    // モジュール変数
    public final CallDetailView owner;

    public ListDeleteClickListener(CallDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.logger.debug(StringDecoder.decode("") + owner.describeState());
        if (CallDetailView.getRecordState(owner) == 1) {
            // Once the flag has been set, the next tap takes the else branch and resets it, so the
            // tap after that shows the dialog again.
            if (!CallDetailView.isRecordDeleted(owner)) {
                CallDetailView.callShowSpeakerDialog(owner);
            } else {
                owner.logger.debug(AppException2.decodeString(""));
                // 削除フラグをクリア
                CallDetailView.setRecordDeleted(owner, false);
                CallDetailView.callToggleSpeaker(owner);
            }
        } else {
            // すでに削除済みであることを通知
            Toast.makeText(CallDetailView.getContext(owner), CallDetailView.getContext(owner).getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
        }
    }
}
