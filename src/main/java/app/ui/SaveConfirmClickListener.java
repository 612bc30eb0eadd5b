/*
 * Confirm-button handler for the survey dialog over the main activity. If no survey item is
 * selected (index below 0), it only shows a toast asking the user to check agreement. Otherwise it
 * stores a tag for item 0 or 1 and clears the screen-lock and call-recording states. It then
 * closes out the record through the recorder service if one is bound, finishes the activity, stops
 * playback and dismisses the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.library.RecordDataManager;

public class SaveConfirmClickListener implements View.OnClickListener
{
    public final com.zenvadex.smartlogplus.UIMainActivity activity;
    public final android.app.AlertDialog dialog;
    
    
    public void onClick(View v)
    {
		if(UIMainActivity.getSelectedSurveyItem(activity) < 0)
		{
			activity.logger.log(TimeFormatUtil.decodeXorKey( ""));
			
			Toast.makeText(UIMainActivity.getContext(activity), 
					UIMainActivity.getContext(activity).getResources().getString(R.string.survey_record_message_need_to_check_agreement), Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.logger.log(XorDecoder.xorDecode( ""));
			
			// An index above 1 stores no tag but still goes through every step below.
			if(UIMainActivity.getSelectedSurveyItem(activity) == 0)
			{
				RecordDataManager.setTag8(UIMainActivity.getContext(activity), TimeFormatUtil.decodeXorKey( ""));
			}
			else if(UIMainActivity.getSelectedSurveyItem(activity) == 1)
			{
				RecordDataManager.setTag8(UIMainActivity.getContext(activity), XorDecoder.xorDecode( ""));
			}
			
			activity.setScreenLocked(false);
			activity.setCallRecording(false);
			
			if(activity.recorderService != null)
			{
				activity.logger.log(TimeFormatUtil.decodeXorKey( "") + UIMainActivity.isCallPopupShown(activity) + XorDecoder.xorDecode( "") + UIMainActivity.getSelectedRecordId(activity));
				// When the call popup is shown, the selected record is updated with the activity
				// passed along; otherwise recordFinish is called with false and two zeros.
				if(UIMainActivity.isCallPopupShown(activity))
				{
					activity.recorderService.getDataModel().recordUpdate(false,  0, UIMainActivity.getSelectedRecordId(activity), activity);					
				}
				else
				{
					activity.recorderService.getDataModel().recordFinish(false,  0, 0);
				}
			}
			
			activity.finish();
	    	
			UIMainActivity.stopPlaybackFor(this.activity);

			dialog.dismiss();
		}
    }
    
    public SaveConfirmClickListener(com.zenvadex.smartlogplus.UIMainActivity uiMainActivity, android.app.AlertDialog dialog) 
    {
		super();
		this.activity = uiMainActivity;
		this.dialog = dialog;
	}
}
