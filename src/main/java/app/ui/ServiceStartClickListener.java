/*
 * Click handler that calls Update(1187) on the host record screen's navigator.
 */
package app.ui;

import android.view.View;

/*
 * 클릭 시 호스트의 내비게이터로 화면 전환을 요청한다.
 */
public class ServiceStartClickListener implements View.OnClickListener {
    public final RecordScreen host;

    public ServiceStartClickListener(RecordScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        RecordScreen.getNavigator(this.host).Update(1187);
    }
}
