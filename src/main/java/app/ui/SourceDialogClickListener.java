/*
 * Click handler that opens its RecordDetailPage's source dialog through runSourceDialog.
 */
package app.ui;

import android.view.View;

public class SourceDialogClickListener implements View.OnClickListener
{
	public final RecordDetailPage owner;
	
	public SourceDialogClickListener(RecordDetailPage owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) 				
	{			
		RecordDetailPage.runSourceDialog(owner);
	}
	
};
