package app.ui;

import android.view.View;

/*
 * 설정 클릭 리스너. 클릭 시 호스트의 다이얼로그 표시를 호출한다.
 */
public class ConfigClickListener implements View.OnClickListener {
    public final ConfigTabPage host;

    public ConfigClickListener(ConfigTabPage host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ConfigTabPage.invokeShowRow4Dialog(this.host);
    }
}
