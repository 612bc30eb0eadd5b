/*
 * Opens one search result when its row is clicked. The listener logs the click and calls
 * openRecord with the id fixed at construction on the adapter's owner. The owner is cast to
 * UISearchResultActivity, so any other owner type throws ClassCastException.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultRowClickListener implements View.OnClickListener {
    public final RecordingListAdapter adapter;
    public final long resultId;
    public SearchResultRowClickListener(RecordingListAdapter adapter, long resultId) {
        this.adapter = adapter;
        this.resultId = resultId;
    }


    public void onClick(View view) {
        adapter.log.log(DensityUtils.decodeHex(""));
        ((UISearchResultActivity)RecordingListAdapter.getOwner(adapter)).openRecord(resultId);
    }
}
