/*
 * A click handler on the record detail screen. It logs a debug line with the activity's state
 * description, then triggers the activity's detail upload.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordDetailActivity;

public class RecordCopyClickListener implements View.OnClickListener
{
  public final UIRecordDetailActivity activity;
  
  @Override
  public void onClick(View view)
  {
    activity.logger.debug(TextUtil.xorChars("")+activity.describeState());
    
    UIRecordDetailActivity.invokeUploadDetail(activity);
  }
  
  public RecordCopyClickListener(UIRecordDetailActivity activity)
  { this.activity = activity; }
}
