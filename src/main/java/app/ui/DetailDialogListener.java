/*
 * Dialog button listener for UIDetailActivity that asks the activity to delete its record file
 * through a static helper whenever the button it is attached to is pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

/**
 * UIDetailActivity 의 다이얼로그 확인 버튼 리스너.
 * @see UIDetailActivity
 * 
 */
public class DetailDialogListener implements DialogInterface.OnClickListener {
	public final UIDetailActivity owner;

	@Override
    public void onClick(DialogInterface dialog, int id) {
		
		UIDetailActivity.deleteRecordFile(owner);

    }

	public DetailDialogListener(UIDetailActivity owner) {
		this.owner = owner;
	}
}
