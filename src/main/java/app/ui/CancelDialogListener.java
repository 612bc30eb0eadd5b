/*
 * Dialog button handler that only cancels its dialog; onClick never reads the stored host
 * activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

/*
 * 취소 다이얼로그 리스너. 클릭 시 다이얼로그를 취소.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final UIDetailActivity host;

    public CancelDialogListener(UIDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, unlike dismiss, also fires the dialog's cancel listener if one is set.
        dialog.cancel();
    }
}
