package app.ui;

import android.view.View;

/*
 * 상태 필터 클릭 리스너. 목록을 다시 정렬하도록 호출한다.
 */
public class SetStateClickListener implements View.OnClickListener {
    public final CallLogTab host;

    public SetStateClickListener(CallLogTab host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        CallLogTab.sortBy(this.host, 4, true);
    }
}
