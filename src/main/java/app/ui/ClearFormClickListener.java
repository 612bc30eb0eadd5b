/*
 * Resets the host tab's search form. It empties the name, phone and keyword inputs, unchecks the
 * call-type, upload and favorite option pairs, and then applies preset 1.
 */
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
        SearchTabView.getPhoneEdit(this.host).setText("");
        SearchTabView.getSearchKeywordEdit(this.host).setText("");
        SearchTabView.getPhoneEdit(this.host).setText("");
        SearchTabView.getSearchKeywordEdit(this.host).setText("");
        SearchTabView.getCallTypeOption1Box(this.host).setChecked(false);
        SearchTabView.getCallTypeOption2Box(this.host).setChecked(false);
        SearchTabView.getUploadOption1Box(this.host).setChecked(false);
        SearchTabView.getUploadOption2Box(this.host).setChecked(false);
        SearchTabView.getFavoriteOption1Box(this.host).setChecked(false);
        SearchTabView.getFavoriteOption2Box(this.host).setChecked(false);
        // The preset is applied last, after every box is unchecked, so whatever it sets is not
        // undone by the resets above.
        SearchTabView.callApplyPreset(this.host, 1);
    }
}
