package app.ui;

import android.view.View;

/*
 * 텍스트 지우기 클릭 리스너. 입력 필드의 메모 내용을 초기화.
 */
public class ClearTextClickListener implements View.OnClickListener {
    public final CallDetailView host;

    public ClearTextClickListener(CallDetailView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (CallDetailView.getMemoInput(this.host) != null) {
            CallDetailView.getMemoInput(this.host).setText("");
        }
    }
}
