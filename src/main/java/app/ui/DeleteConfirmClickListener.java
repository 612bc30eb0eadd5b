/*
 * Builds and shows a confirmation dialog when a RecordTabView delete button is clicked. The
 * positive and negative buttons go to ConfirmDialogClickListener and
 * RecordTabDeleteCancelListener, and each gets this listener so it can reach the owning view.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.zenvadex.smartlogplus.R;

/**
 * 삭제 버튼 클릭시 삭제 확인을 요청하기 위한 다이얼로그를 생성한다.
 * 
 */
public class DeleteConfirmClickListener implements View.OnClickListener {
	public final RecordTabView owner;

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(RecordTabView.getContext(owner));

		// setCancelable(false) keeps back presses and outside taps from dismissing the dialog, so
		// one of the two buttons must be chosen.
		builder.setMessage(RecordTabView.getContext(owner).getResources().getString(R.string.delete_title)).setCancelable(false)
				.setPositiveButton(
						RecordTabView.getContext(owner).getResources().getString(R.string.delete_ok),
						new ConfirmDialogClickListener(this)
				)
				.setNegativeButton(RecordTabView.getContext(owner).getResources().getString(R.string.delete_cancel),
						new RecordTabDeleteCancelListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	public DeleteConfirmClickListener(RecordTabView owner) {
		this.owner = owner;
	}
}
