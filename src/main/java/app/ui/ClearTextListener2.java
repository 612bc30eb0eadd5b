package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordMemoActivity;

public class ClearTextListener2 implements View.OnClickListener {
	public final UIRecordMemoActivity activity;
	@Override
	public void onClick(View v) {
		UIRecordMemoActivity.getMemoView(activity).setText("");
	}
	public ClearTextListener2(UIRecordMemoActivity activity) {
		super();
		this.activity = activity;
	}
}
