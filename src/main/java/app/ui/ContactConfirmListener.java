/*
 * Handles the confirm tap on the contact dialog. It closes the dialog first. When the dialog holds
 * contact data, it saves the customer number, contract number, order value and memo as record tags
 * 1 to 4, then resets three activity flags. It also finishes the service data model's record and
 * closes the activity. With no contact data, only the dialog is dismissed.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

public class ContactConfirmListener implements View.OnClickListener
{
	public final UIMainActivity activity;
	public final ContactDialog dialog;
	
	
	public ContactConfirmListener(UIMainActivity activity, ContactDialog contactDialog)
	{
		this.activity = activity;
		this.dialog = contactDialog;
	}


	@Override
	public void onClick(View v)
	{
		try
        {
			// A failure while dismissing is caught and logged so the tag saving below still runs.
			dialog.dismiss();
        }
		catch (Exception e) 
		{
        	this.activity.logger.log(StringDecoder2.decode("") + e.getMessage());
        }
        
        //contact data 가 있다면 이를 설정해준다. 단, 없을경우 Activity를 끝내주지 않는다.
        KBCapitalContactData contactData = dialog.getContactData();
        
        if (contactData != null)
        {
            // All four tags come from the same contact object and the dialog memo, written in tag
            // order before anything is logged or closed.
            RecordDataManager.setTag1(UIMainActivity.getContext(activity), contactData.getCUSTNO());
            RecordDataManager.setTag2(UIMainActivity.getContext(activity), contactData.getCONTNO());
            RecordDataManager.setTag3(UIMainActivity.getContext(activity), contactData.getEXEORD());
            RecordDataManager.setTag4(UIMainActivity.getContext(activity), dialog.getMemo());
            
            this.activity.logger.log(RegistryStore.decodeString("") + contactData.getCUSTNO() + StringDecoder2.decode("") + contactData.getCONTNO() + RegistryStore.decodeString("") + contactData.getEXEORD() + StringDecoder2.decode("") + dialog.getMemo());
            
            // 녹음후 실제로 Activity 가 종료되었는지 확인하는 플래그를 초기화
            this.activity.setScreenLocked(false);
    		this.activity.setCallRecording(false);
    		this.activity.setResumed(false);
            
            // 전화 연결 상태를 해제시킨다.
            if(this.activity.recorderService != null)
            {
            	// recordFinish is passed false and two zeros; it is skipped when no service is
            	// bound, but the activity still finishes.
            	this.activity.recorderService.getDataModel().recordFinish(false, 0, 0);
            }
            
            // finish() comes last, after the tags are stored and the flags reset.
            this.activity.finish();
        }
	}

}
