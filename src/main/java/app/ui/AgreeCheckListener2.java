/*
 * Click handler on the agree check box of UIAgreeActivity that clears the disagree box whenever
 * agree ends up checked, so both are never checked together.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AgreeCheckListener2 implements View.OnClickListener
{
	public final UIAgreeActivity activity;

	@Override
	public void onClick(View v)
	{
		if(UIAgreeActivity.getAgreeCheckBox(activity).isChecked())
		{
			UIAgreeActivity.getDisagreeCheckBox(activity).setChecked(false);
		}
	}

	public AgreeCheckListener2(UIAgreeActivity activity)
	{
		this.activity = activity;
	}
}
