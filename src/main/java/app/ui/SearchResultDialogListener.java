/*
 * Positive-button handler for the search result delete dialog. It deletes the selected files
 * through the activity's adapter and closes the dialog, then reloads the list at the current
 * LogLevels level and resets the view and title.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UISearchResultActivity;

/**
 * DeleteConfirmClickListener2에서 사용하는 다이얼로그 리스너
 * 
 */
public class SearchResultDialogListener implements DialogInterface.OnClickListener {
	public final SearchResultDeleteClickListener owner;
	public SearchResultDialogListener(
			SearchResultDeleteClickListener owner) {
		this.owner = owner;		
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		UISearchResultActivity.getAdapter(owner.activity).deleteSelectedFiles();
		
		dialog.cancel();
				
		// The reload comes after the deletion, so the new list no longer holds the removed
		// records.
		UISearchResultActivity.reloadWithLevel(owner.activity, LogLevels.currentLevel, false);
		UISearchResultActivity.resetView(owner.activity);
		UISearchResultActivity.refreshTitle(owner.activity);
		
		

	}
}
