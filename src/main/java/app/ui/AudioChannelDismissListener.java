package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.models.KBCapitalContactData;

public class AudioChannelDismissListener implements DialogInterface.OnClickListener {

    public final RecordDetailPage owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception exception) {
            RecordDetailPage.getProgressTracker(owner).log(KBCapitalContactData.decodeString("") + exception.getMessage());
        }
    }

    public AudioChannelDismissListener(RecordDetailPage owner) {
        this.owner = owner;
    }
}
