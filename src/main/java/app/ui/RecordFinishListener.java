/*
 * Ends a recording session on UIMainActivity when the dialog button is pressed. It stores a tag
 * chosen by the selected survey item and clears the screen-lock, recording and resumed flags. It
 * then tells the recorder service's data model to update the selected record or finish a new one,
 * finishes the activity and stops playback.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.library.RecordDataManager;

public class RecordFinishListener implements DialogInterface.OnClickListener {
    public final UIMainActivity activity;
    public final boolean updateRecord;

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.logger.debug(DeviceUtils2.xorDecode(""));
        // Only survey items 0 and 1 set a tag; any other selection leaves the stored tag as it
        // was.
        if (UIMainActivity.getSelectedSurveyItem(this.activity) == 0) {
            RecordDataManager.setTag8(UIMainActivity.getContext(this.activity), DebugStrings.decode(""));
        } else if (UIMainActivity.getSelectedSurveyItem(this.activity) == 1) {
            RecordDataManager.setTag8(UIMainActivity.getContext(this.activity), DeviceUtils2.xorDecode(""));
        }
        this.activity.setScreenLocked(false);
        this.activity.setCallRecording(false);
        this.activity.setResumed(false);
        // With no recorder service, the data-model step is skipped, but the activity is still
        // finished and playback stopped.
        if (this.activity.recorderService != null) {
            this.activity.logger.debug(new StringBuilder().insert(0, DebugStrings.decode("")).append(this.updateRecord).append(DeviceUtils2.xorDecode("")).append(UIMainActivity.getSelectedRecordId(this.activity)).toString());
            // updateRecord, fixed at construction, chooses between updating the record at the
            // selected id and finishing a fresh record.
            if (this.updateRecord) {
                this.activity.recorderService.getDataModel().recordUpdate(false, 0, UIMainActivity.getSelectedRecordId(this.activity), this.activity);
            } else {
                this.activity.recorderService.getDataModel().recordFinish(false, 0, 0);
            }
        }
        this.activity.finish();
        // Runs after finish() is requested, so playback is stopped even though the activity is
        // already on its way out.
        UIMainActivity.stopPlaybackFor(this.activity);
    }

    public RecordFinishListener(UIMainActivity activity, boolean updateRecord) {
        this.activity = activity;
        this.updateRecord = updateRecord;
    }
}
