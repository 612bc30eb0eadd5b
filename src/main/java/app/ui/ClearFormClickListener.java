package app.ui;

import android.view.View;

/*
 * 초기화 버튼 클릭 리스너. 검색 폼 데이터를 리셋하고 프리셋 모드를 복원.
 */
public class ClearFormClickListener implements View.OnClickListener {
    public final SearchTabView host;

    public ClearFormClickListener(SearchTabView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Reset all fields by clearing text and restoring defaults
        SearchTabView.getNameEdit(this.host).setText("");
        SearchTabView.getEmailEdit(this.host).setText("");
        SearchTabView.getMemoEdit(this.host).setText("");
        SearchTabView.getNumberEdit(this.host).setText("");
        SearchTabView.getKeywordEdit(this.host).setText("");
        SearchTabView.getIncomingCheck(this.host).setChecked(false);
        SearchTabView.getOutgoingCheck(this.host).setChecked(false);
        SearchTabView.getMissedCheck(this.host).setChecked(false);
        SearchTabView.getRejectedCheck(this.host).setChecked(false);
        SearchTabView.getVoiceCheck(this.host).setChecked(false);
        SearchTabView.getVideoCheck(this.host).setChecked(false);
        SearchTabView.setPresetMode(this.host, 1);
    }
}
