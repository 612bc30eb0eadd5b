/*
 * When playback finishes, stops the activity's media player if it still reports playing. It stops
 * the progress updates when a progress timer exists and clears the decoded flag. Finally it moves
 * the seek bar to its maximum so the bar shows the end of the track.
 */
package app.ui;

import android.media.MediaPlayer;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;
import com.zenvadex.smartlogplus.config.CouponRepo;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

public class RecordDetailPlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final UIRecordDetailActivity activity;
	
	
	public RecordDetailPlaybackCompletionListener(UIRecordDetailActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onCompletion(MediaPlayer mp)
	{
		this.activity.logger.log(ResSmartlogSvr.decode("") + this.activity.describeState());
		
        if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying())
        {
        	this.activity.mediaPlayer.stop();
        }
        
        if (this.activity.progressTimer != null)
        {
            UIRecordDetailActivity.stopPlaybackFor(this.activity);
        }

        UIRecordDetailActivity.setIsDecoded(this.activity, false);
		
		try
		{
			// The seek bar is read twice, once for itself and once for its maximum; a failure here
			// is logged and does not undo the stop and reset steps above.
			UIRecordDetailActivity.getSeekBar(this.activity).setProgress(UIRecordDetailActivity.getSeekBar(this.activity).getMax());
		}
		catch (Exception e) 
		{
            this.activity.logger.log(CouponRepo.decode("") + e.getMessage());
        }
	}

}
