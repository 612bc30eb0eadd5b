/*
 * Dialog click handler that clears the activity's screen-lock, call-recording and resumed flags.
 * It deletes the current record through the recorder service's data model, but only when the
 * service is non-null and skipRecord is false. It then finishes the activity and stops playback
 * for it.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.CouponRepo;

public class RecordDiscardListener
	implements DialogInterface.OnClickListener
{
	public final UIMainActivity activity;
	public final boolean skipRecord;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.activity.logger.debug(CouponRepo.decode(""));
		this.activity.setScreenLocked(false);
		this.activity.setCallRecording(false);
		this.activity.setResumed(false);
		// skipRecord set at construction keeps the record even when a service exists.
		if ((this.activity.recorderService != null) && (!this.skipRecord))
		{
			this.activity.recorderService.getDataModel().recordDelete();
		}
		this.activity.finish();
		UIMainActivity.stopPlaybackFor(this.activity);
	}

	public RecordDiscardListener(UIMainActivity activity, boolean skipRecord)
	{
		this.activity = activity;
		this.skipRecord = skipRecord;
	}
}
