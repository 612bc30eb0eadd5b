/*
 * Click handler for the speaker icon on a record detail screen, which logs the activity's state
 * first. When the record time value is 1, it shows the speaker dialog unless the finished flag is
 * set. If the flag is set, it clears the flag and toggles the speaker instead. Any other record
 * time value shows a short toast with the delete_already string.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordSpeakerIconClickListener implements View.OnClickListener {

  public final UIRecordDetailActivity activity;

  public RecordSpeakerIconClickListener(final UIRecordDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    this.activity.logger.write(TextDecoder.decode("") + this.activity.describeState());
    if(UIRecordDetailActivity.getRecordTime(this.activity) == 1) {
      // The finished flag is used up here, so the next click, with the flag clear, opens the
      // dialog.
      if(!UIRecordDetailActivity.getIsFinished(this.activity)) {
        UIRecordDetailActivity.invokeShowSpeakerDialog(this.activity);
      } else {
        this.activity.logger.write(TimeFormatUtil.decodeXorKey(""));
        UIRecordDetailActivity.setIsFinished(this.activity, false);
        UIRecordDetailActivity.invokeToggleSpeaker(this.activity);
      }
    } else {
      Toast.makeText(UIRecordDetailActivity.getContext(this.activity), this.activity.getResources().getString(R.string.delete_already), Toast.LENGTH_SHORT).show();
    }
  }
}
