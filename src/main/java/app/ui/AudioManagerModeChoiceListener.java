/*
 * Passes the index of the tapped dialog item to RecordDetailPage.setSelectedIndex for the stored
 * controller, so a later step can read the choice back.
 */
package app.ui;

import android.content.DialogInterface;

public class AudioManagerModeChoiceListener implements DialogInterface.OnClickListener {
    public final RecordDetailPage controller;
    public AudioManagerModeChoiceListener(RecordDetailPage controller) {
        this.controller = controller;
    }
    public void onClick(DialogInterface dialog, int which) {
        RecordDetailPage.setSelectedIndex(controller, which);
    }
}
