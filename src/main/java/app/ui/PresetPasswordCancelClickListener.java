/*
 * Handles cancel on the preset password dialog by letting the target view undo itself based on the
 * dialog's mode. Modes 5 and 6 clear the log list selection, 7 sends the password change view
 * back, and 8 hides the function page. Any other mode is logged with its key. The dialog is then
 * dismissed in a separate try, so it closes even if the target step threw.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.Password;

public class PresetPasswordCancelClickListener implements View.OnClickListener
{
	public final PresetPasswordDialog owner;
	
	
	public PresetPasswordCancelClickListener(PresetPasswordDialog owner)
	{
		this.owner = owner;
	}


	@Override
	public void onClick(View v)
	{
		this.owner.logger.log(DebugStrings.decodeDebug (""));
		
		try
		{
			// The target is cast to a type fixed by the mode; a target of another type throws
			// ClassCastException, which is caught below and logged with the mode's key.
			switch (PresetPasswordDialog.getMode(this.owner))
			{
				case 5 :
					((LogListView) PresetPasswordDialog.getTarget(this.owner)).clearSelectionAndRefresh();
					
					break;
				case 6 :
					((LogListView) PresetPasswordDialog.getTarget(this.owner)).clearSelectionAndRefresh();
					
					break;
				case 7 :
					((PasswordChangeView) PresetPasswordDialog.getTarget(this.owner)).onBack();
					
					break;
				case 8 :
					((PasswordFunctionPage) PresetPasswordDialog.getTarget(this.owner)).hide();
					
					break;		
				default :
					this.owner.logger.log(SharedCursor.xorDecode("") + Password.getKeyByIndex(PresetPasswordDialog.getMode(this.owner)) + DebugStrings.decodeDebug(""));
					break;
			}
		}
		catch (Exception e)
		{
			this.owner.logger.log(SharedCursor.xorDecode("") + Password.getKeyByIndex(PresetPasswordDialog.getMode(this.owner)) + DebugStrings.decodeDebug("") + e.getMessage());
		}
		
		// Dismissal sits in its own try so that it runs after both a normal and a failed target
		// step.
		try
		{
			((PresetPasswordDialog) PresetPasswordDialog.getDialog(this.owner)).dismiss();
		}
		catch (Exception e)
		{
			this.owner.logger.log(SharedCursor.xorDecode("") + e.getMessage());
		}
	}

}
