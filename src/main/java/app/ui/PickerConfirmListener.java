/*
 * Reads the wheel's current index and takes the group name at that index. It parses that name as
 * an integer and saves it as the keeping days setting, then dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.CouponRepo;

public class PickerConfirmListener implements View.OnClickListener
{
	public final GroupPickerDialog owner;
	
	
	public PickerConfirmListener(GroupPickerDialog owner)
	{
		this.owner = owner;
	}


	@Override
	public void onClick(View v)
	{
		String [] menuArr = GroupPickerDialog.getGroupNames(this.owner);

        int index = GroupPickerDialog.getWheel(this.owner).getCurrentItem();

		// An out-of-range index or a non-numeric name throws here, outside the try, so the setting
		// is not saved and the dialog stays open; a name of "30" stores 30.
		String value = menuArr[index];
		
		int keepingDays = Integer.parseInt(value);
		
		ConfigManager.setKeepingDays(GroupPickerDialog.getOwnerContext(this.owner), keepingDays);
		
		try
		{
			((GroupPickerDialog)GroupPickerDialog.getOwner(this.owner)).dismiss();
		}
		catch (Exception e)
		{
			GroupPickerDialog.getSettings(this.owner).log(CouponRepo.decode("") + e.getMessage());
		}
	}

}
