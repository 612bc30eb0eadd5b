/*
 * Keeps the agree and disagree checkboxes of UIAgreeActivity from both being checked, acting from
 * the agree side.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AgreeCheckClickListener2 implements View.OnClickListener
{
	public final UIAgreeActivity owner;
	
	public AgreeCheckClickListener2(UIAgreeActivity owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Unchecking agree leaves the disagree box as it is.
		if (UIAgreeActivity.getAgreeCheckBox(owner).isChecked())
		{
			UIAgreeActivity.getDisagreeCheckBox(owner).setChecked(false);
		}	
	}
	
};
