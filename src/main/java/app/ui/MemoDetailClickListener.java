package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailMemoActivity;

public class MemoDetailClickListener implements View.OnClickListener {
    public final UIDetailMemoActivity activity;

    public MemoDetailClickListener(UIDetailMemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UIDetailMemoActivity.onMemoClick(activity);
    }
}
