/*
 * Coordinates a seek bar with the detail activity's media player. Starting a drag sets the
 * seek-pending flag, notes whether audio was playing, and pauses. Progress changes store the bar
 * value as the seek target. Releasing resumes playback only if audio was playing when the drag
 * began. All state lives in the activity and is reached through its static accessors.
 */
package app.ui;

import android.widget.SeekBar;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordSeekListener implements SeekBar.OnSeekBarChangeListener
{
  public final UIRecordDetailActivity activity;

  public RecordSeekListener(UIRecordDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    this.activity.logger.log(DensityUtils.decode("") + seekBar + XorStringCodec.decodeXor("") + progress + DensityUtils.decode("") + fromUser + XorStringCodec.decodeXor("") + this.activity.describeState());
    // With no player there is nothing to seek, so the change is only logged.
    if (this.activity.mediaPlayer == null)
    {
      this.activity.logger.log(DensityUtils.decode(""));
      return;
    }
    // Saves the player's position while it is still playing. The bar's progress is stored as the
    // seek target only while the pending flag set in onStartTrackingTouch is true.
    if (this.activity.mediaPlayer.isPlaying())
      UIRecordDetailActivity.setPausedPosition(this.activity, this.activity.mediaPlayer.getCurrentPosition());
    if (UIRecordDetailActivity.getSeekPending(this.activity))
      UIRecordDetailActivity.setSeekSeconds(this.activity, progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
    activity.logger.log(DensityUtils.decode("") + this.activity.describeState());
    activity.logger.log(XorStringCodec.decodeXor("") + seekBar + DensityUtils.decode(""));
    UIRecordDetailActivity.setSeekPending(this.activity, true);
    // The processing flag records that audio was playing at drag start, so release knows to
    // resume. Pause is invoked in either case.
    if ((this.activity.mediaPlayer != null) && (this.activity.mediaPlayer.isPlaying()))
      UIRecordDetailActivity.setIsProcessing(this.activity, true);
    UIRecordDetailActivity.invokePausePlayback(this.activity);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
    activity.logger.log(XorStringCodec.decodeXor("") + this.activity.describeState());
    activity.logger.log(DensityUtils.decode("") + seekBar + XorStringCodec.decodeXor(""));
    // Resuming needs both flags. Processing is then cleared, so a later release after a drag
    // started while paused does not restart playback.
    if ((UIRecordDetailActivity.getSeekPending(this.activity)) && (UIRecordDetailActivity.getIsProcessing(this.activity)))
      UIRecordDetailActivity.invokeStartPlayback(this.activity);
    UIRecordDetailActivity.setIsProcessing(this.activity, false);
  }
}
