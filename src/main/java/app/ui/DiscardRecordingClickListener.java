/*
 * Discards a recording when the dialog choice is picked. If a recorder service is bound, it asks
 * the service to stop recording and sets notification status 8 on success or 9 on failure. It then
 * clears the "record now" flag and deletes the file at the stored record path if that file exists.
 * Whether or not a service is bound, it then dismisses the dialog and calls the owner's onStop.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.library.RecordDataManager;

import java.io.File;

public class DiscardRecordingClickListener implements DialogInterface.OnClickListener
{
    // field(s)
	public final RecordScreen owner;
	
    // constructor
	public DiscardRecordingClickListener(RecordScreen owner)
	{
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{		
		// Service에서 녹음중지를 요청한다. 녹음중지할때까지 녹음데이터는 정리되지않는다.
        if(this.owner.recorderService != null){

        	// This check runs only when assertions are enabled; otherwise a null record manager
        	// throws on the next line.
        	assert(this.owner.recorderService.getRecordmanagerInstance() != null);
        	
        	if(this.owner.recorderService.getRecordmanagerInstance().stopRecording()){
        		this.owner.log.log(TimeFormatUtil.decode(""));
        		RecorderDataModel.ChangeNotiStatus(RecordScreen.getContext(this.owner), 8);// Update Notification
        	}else{
        		this.owner.log.log(TextPattern.decode(""));
        		RecorderDataModel.ChangeNotiStatus(RecordScreen.getContext(this.owner), 9);// Update Notification
        	}
        	
        	// Save Record Data.
        	this.owner.log.log(TimeFormatUtil.decode(""));
        	// The flag is cleared before the file path is read and the file removed.
        	RecordDataManager.setRecordNow(RecordScreen.getContext(this.owner), false);
        	this.owner.log.log(TextPattern.decode(""));

        	this.owner.log.log(TimeFormatUtil.decode("") + RecordDataManager.getFilePath(RecordScreen.getContext(this.owner)));
        	// The stored path is read a second time; the same stored value feeds the File object.
        	String filePath = RecordDataManager.getFilePath(RecordScreen.getContext(this.owner));
        	File file = new File(filePath);
        	if (file.exists())
        	{        		
        		this.owner.log.log(TextPattern.decode("") + filePath + TimeFormatUtil.decode(""));
            	// If delete returns false, nothing more is logged and no error is raised.
            	if (file.delete())
            	{
            		this.owner.log.log(TextPattern.decode("") + filePath + TimeFormatUtil.decode(""));
            	}
        	}
        	else
        	{
        		this.owner.log.log(TextPattern.decode("") + filePath + TimeFormatUtil.decode(""));
        	}
        	
        }
        
        try
        {
        	dialog.dismiss();
        }
        catch (Exception e)
        {
    		this.owner.log.log(TextPattern.decode("") + e.getMessage());
        }
           
		// stop Activity
        this.owner.onStop();
	}
	
}
