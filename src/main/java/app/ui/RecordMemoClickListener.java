/*
 * Passes memo clicks to UIRecordMemoActivity.handleMemoClick for the activity given at
 * construction.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordMemoActivity;

public class RecordMemoClickListener implements View.OnClickListener {
    public final UIRecordMemoActivity mBase;

    public RecordMemoClickListener(UIRecordMemoActivity v) {
        this.mBase = v;
    }

    @Override
    public void onClick(View v) {
        UIRecordMemoActivity.handleMemoClick(this.mBase);
    }
}
