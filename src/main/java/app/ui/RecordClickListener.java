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
        if (CallLogAdapter2.isCheckboxVisible(this.owner)) {
            this.checkBox.performClick();
        } else {
            ((UIMainActivity) CallLogAdapter2.getOwner(this.owner)).showRecordingView(CallLogAdapter2.getMode(this.owner), this.timeFrom, this.timeTo, view, this.isLocked, this.isSynced, this.isBackup, this.title, this.subtitle, this.note, this.tag, CallLogAdapter2.isCheckboxVisible(this.owner));
        }
    }

    public RecordClickListener(CallLogAdapter2 owner2, CheckBox checkBox2, long timeFrom2, long timeTo2, boolean isLocked2, boolean isSynced2, boolean isBackup2, String title2, String subtitle2, String note2, String tag2) {
        this.owner = owner2;
        this.checkBox = checkBox2;
        this.timeFrom = timeFrom2;
        this.timeTo = timeTo2;
        this.isLocked = isLocked2;
        this.isSynced = isSynced2;
        this.isBackup = isBackup2;
        this.title = title2;
        this.subtitle = subtitle2;
        this.note = note2;
        this.tag = tag2;
    }
}
