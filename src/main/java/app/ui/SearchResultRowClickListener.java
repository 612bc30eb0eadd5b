package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultRowClickListener implements View.OnClickListener {
    public final RecordingListAdapter adapter;
    public final long resultId;
    public SearchResultRowClickListener(RecordingListAdapter paramRecordingListAdapter, long paramLong) {
        adapter = paramRecordingListAdapter;
        resultId = paramLong;
    }


    public void onClick(View paramView) {
        adapter.log.log(DensityUtils.decodeHex(""));
        ((UISearchResultActivity)RecordingListAdapter.getOwner(adapter)).openRecord(resultId);
    }
}
