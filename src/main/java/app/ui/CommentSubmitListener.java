package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResLatestVersion;

public class CommentSubmitListener implements View.OnClickListener{
    public final RecordDialog dialog;

    public CommentSubmitListener(RecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (RecordDialog.getInputView(dialog).getText().toString().length() > 0) {
            ((RecordScreen) RecordDialog.getCallbackTarget(dialog)).handleRecordNamed(RecordDialog.getInputView(dialog).getText().toString().trim());
            try {
                ((RecordDialog) RecordDialog.getDialogRef(dialog)).dismiss();
            } catch (Exception cause) {
                RecordDialog.getLogger(dialog).debug(ResLatestVersion.decode("") + cause.getMessage());
            }
        } else {
            Toast.makeText(RecordDialog.getHostContext(dialog), RecordDialog.getHostContext(dialog).getResources().getString(R.string.title_comment), Toast.LENGTH_LONG).show();
        }
    }
}
