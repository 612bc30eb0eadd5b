/*
 * Countdown tick for starting a recording. Each handled message shows the starting text plus the
 * current countdown formatted as a duration in the status view, then advances the countdown.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIRecordActivity;

public class RecordStartCallback
  implements Handler.Callback
{
  public final UIRecordActivity activity;

  public RecordStartCallback(UIRecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    UIRecordActivity.getStatusView(this.activity).setText(this.activity.getResources().getString(R.string.record_starting) + JsonRecord2.decodeText("") + TimeFormatUtil.formatDuration(String.valueOf(UIRecordActivity.getCountdown(this.activity))));
    UIRecordActivity.advanceCountdown(this.activity);
    // Returning false lets the Handler also pass the message to its own handleMessage.
    return false;
  }
}
