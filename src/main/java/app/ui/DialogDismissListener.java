package app.ui;

import android.content.DialogInterface;

/*
 * 다이얼로그 닫기 리스너. 확인 버튼 클릭 시 다이얼로그를 소멸.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage host;

    public DialogDismissListener(RecordDetailPage host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
