/*
 * Handles a click on one call-log row, using the row's record data captured when the listener was
 * created. When the adapter is showing checkboxes, a tap toggles the row's checkbox. Otherwise it
 * opens the recording view on the adapter's owning activity, passing the stored time range, flags
 * and texts along with the adapter's mode.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import com.zenvadex.smartlogplus.UIMainActivity;

public class RecordClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final boolean isBackup;
    public final boolean isLocked;
    public final boolean isSynced;
    public final CallLogAdapter2 owner;
    public final String subtitle;
    public final String tag;
    public final long timeFrom;
    public final long timeTo;
    public final String title;
    public final String note;

    @Override
    public void onClick(View view) {
        // Checkbox visibility is read at click time rather than stored, so the same listener
        // changes behaviour when selection mode is switched. The else branch casts the adapter's
        // owner to UIMainActivity, so the owner must be one.
        if (CallLogAdapter2.isCheckboxVisible(this.owner)) {
            this.checkBox.performClick();
        } else {
            ((UIMainActivity) CallLogAdapter2.getOwner(this.owner)).showRecordingView(CallLogAdapter2.getMode(this.owner), this.timeFrom, this.timeTo, view, this.isLocked, this.isSynced, this.isBackup, this.title, this.subtitle, this.note, this.tag, CallLogAdapter2.isCheckboxVisible(this.owner));
        }
    }

    /**
     * Every row value is captured into a final field here, so a later click uses the row data as
     * it was when the listener was built.
     */
    public RecordClickListener(CallLogAdapter2 owner, CheckBox checkBox, long timeFrom, long timeTo, boolean isLocked, boolean isSynced, boolean isBackup, String title, String subtitle, String note, String tag) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.isLocked = isLocked;
        this.isSynced = isSynced;
        this.isBackup = isBackup;
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.tag = tag;
    }
}
