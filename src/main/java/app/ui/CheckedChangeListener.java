/*
 * Per-row checkbox listener that reports a row's new checked state to ScanResultAdapter, keyed by
 * the position captured at construction.
 */
package app.ui;

import android.widget.CompoundButton;

// 选择状态变化监听器
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ScanResultAdapter owner;
    public final int index;

    public CheckedChangeListener(ScanResultAdapter owner, int position) {
        this.owner = owner;
        this.index = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setChecked(index, isChecked);
    }
}
