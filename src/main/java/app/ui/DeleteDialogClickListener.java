/*
 * Click handler for the call log delete button. It logs a decoded message, then builds and shows a
 * confirmation dialog whose buttons hand off to DeleteConfirmListener and
 * CallLogDeleteCancelListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResLatestVersion;

/*
 * 삭제 다이얼로그 클릭 리스너. 항목 삭제 확인 다이얼로그를 표시.
 */
public class DeleteDialogClickListener implements View.OnClickListener {
    public final CallLogTab host;

    public DeleteDialogClickListener(CallLogTab host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.logger.log(ResLatestVersion.decodeString(""));
        AlertDialog.Builder builder = new AlertDialog.Builder(CallLogTab.getContext(this.host));
        // setCancelable(false) keeps back presses and outside touches from closing the dialog, so
        // one of the two buttons must be chosen. Passing this lets the confirm listener reach the
        // tab through host.host.
        builder.setMessage(CallLogTab.getContext(this.host).getResources().getString(R.string.delete_title))
                .setCancelable(false)
                .setPositiveButton(CallLogTab.getContext(this.host).getResources().getString(R.string.delete_ok),
                        new DeleteConfirmListener(this))
                .setNegativeButton(CallLogTab.getContext(this.host).getResources().getString(R.string.delete_cancel),
                        new CallLogDeleteCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
