package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultClickListener6 implements View.OnClickListener {
    public final RecordingListAdapter adapter;
    public final long resultId;
    public SearchResultClickListener6(RecordingListAdapter paramRecordingListAdapter, long paramLong) {
        adapter = paramRecordingListAdapter;
        resultId = paramLong;
    }


    public void onClick(View paramView) {
        adapter.log.log(DensityUtils.decodeHex(""));
        ((UISearchResultActivity)RecordingListAdapter.getOwner(adapter)).openRecord(resultId);
    }
}
