package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UISearchResultActivity;

/**
 * Delete button of the search results' edit bar: asks before the checked records and files go.
 */
public class SearchResultDeleteClickListener implements View.OnClickListener {
	public final UISearchResultActivity activity;

	public SearchResultDeleteClickListener(UISearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(this.activity)
				.setMessage(this.activity.getResources().getString(R.string.delete_title))
				.setCancelable(false)
				.setPositiveButton(this.activity.getResources().getString(R.string.delete_ok), new SearchResultDialogListener(this))
				.setNegativeButton(this.activity.getResources().getString(R.string.delete_cancel), new SearchResultDeleteCancelClickListener(this))
				.create().show();
	}
}
