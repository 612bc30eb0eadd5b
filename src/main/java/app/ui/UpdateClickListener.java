/*
 * A click on the attached view opens the stored RecordDetailPage's audio manager mode dialog
 * through runAudioManagerModeDialog.
 */
package app.ui;

import android.view.View;

public class UpdateClickListener implements View.OnClickListener {
    public final RecordDetailPage owner;
    public UpdateClickListener(RecordDetailPage recordDetailPage) {
        this.owner = recordDetailPage;
    }


    public void onClick(View view) {
        RecordDetailPage.runAudioManagerModeDialog(owner);
    }
}
