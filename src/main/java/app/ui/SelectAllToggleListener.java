/*
 * Select-all checkbox handler for the log list. It applies the box's checked state to every
 * adapter entry and relabels the box with the opposite action.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

/*
 * 전체 선택 토글 리스너. 체크박스 상태에 따라 전체 항목 선택/해제를 처리.
 */
public class SelectAllToggleListener implements View.OnClickListener {

    public final LogListView host;

    public SelectAllToggleListener(LogListView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        boolean checked = LogListView.getAllSelectCheckBox(this.host).isChecked();
        LogListView.getAdapter(this.host).setAllSelected(checked);

        // Checked shows the deselect-all label and unchecked shows select-all, so the text names
        // what the next click will do.
        if (checked) {
            LogListView.getAllSelectCheckBox(this.host).setText(
                    LogListView.getContext(this.host).getString(R.string.ui02_function_alldeselect));
        } else {
            LogListView.getAllSelectCheckBox(this.host).setText(
                    LogListView.getContext(this.host).getString(R.string.ui02_function_allselect));
        }
    }
}
