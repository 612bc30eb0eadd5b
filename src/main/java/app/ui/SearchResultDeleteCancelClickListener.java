/*
 * Dialog button listener that cancels the dialog it belongs to, passing any further handling to
 * that dialog's own cancel listeners.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * 다이얼로그의 버튼을 터치하면 다이얼로그를 취소하는 Listener
 *
 */
public class SearchResultDeleteCancelClickListener implements DialogInterface.OnClickListener {
    public final SearchResultDeleteClickListener owner;

    public SearchResultDeleteCancelClickListener(SearchResultDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
