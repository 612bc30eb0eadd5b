/*
 * Confirms the main activity's delete dialog. It unlocks the screen, clears the resumed flag,
 * records a delete in the recorder service's data model when the service is present, finishes the
 * activity, then stops playback for it.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainDeleteListener
  implements DialogInterface.OnClickListener
{
  public final UIMainActivity activity;

  public MainDeleteListener(UIMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.logger.log(DeviceUtils.unmaskString(""));
    this.activity.setScreenLocked(false);
    this.activity.setResumed(false);
    // When recorderService is null, no delete is recorded, but the activity still finishes.
    if (this.activity.recorderService != null)
      this.activity.recorderService.getDataModel().recordDelete();
    this.activity.finish();
    UIMainActivity.stopPlaybackFor(this.activity);
  }
}
