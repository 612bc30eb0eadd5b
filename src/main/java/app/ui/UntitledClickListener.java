package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

// RecordDialog's cancel button: the recording keeps the untitled name.
public class UntitledClickListener implements View.OnClickListener {
    public final RecordDialog dialog;

    public UntitledClickListener(RecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ((RecordScreen) RecordDialog.getCallbackTarget(this.dialog)).handleRecordNamed(
                RecordDialog.getHostContext(this.dialog).getResources().getString(R.string.untitled_record));
        try {
            ((RecordDialog) RecordDialog.getDialogRef(this.dialog)).dismiss();
        } catch (Exception e) {
            RecordDialog.getLogger(this.dialog).debug(e.getMessage());
        }
    }
}
