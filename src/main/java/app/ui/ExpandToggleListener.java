/*
 * Click handler that shows or hides the three rows of ConfigTab's fifth section together and
 * switches the title's trailing triangle drawable to match.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

public class ExpandToggleListener implements View.OnClickListener 
{
	public final ConfigTab owner;

	@Override
	public void onClick(View v)
	{
		// The section's state is read from row 1 alone; rows 2 and 3 are always set along with it
		// here.
		if(ConfigTab.getSection5Row1(this.owner).getVisibility() != View.VISIBLE)
		{
			ConfigTab.getSection5Row1(this.owner).setVisibility(View.VISIBLE);
			ConfigTab.getSection5Row2(this.owner).setVisibility(View.VISIBLE);
			ConfigTab.getSection5Row3(this.owner).setVisibility(View.VISIBLE);

			// The drawable goes in the right-hand slot of the four (left, top, right, bottom);
			// down marks the expanded state.
			ConfigTab.getSection5Title(this.owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_down_triangle, 0);
			// Only expanding asks ConfigTab to update section visibility; collapsing just hides
			// the rows and swaps the icon.
			ConfigTab.triggerUpdateSectionVisibility(this.owner);
		}
		else
		{
			ConfigTab.getSection5Row1(this.owner).setVisibility(View.GONE);
			ConfigTab.getSection5Row2(this.owner).setVisibility(View.GONE);
			ConfigTab.getSection5Row3(this.owner).setVisibility(View.GONE);
			ConfigTab.getSection5Title(this.owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_up_triangle, 0);
		}
	}

	public ExpandToggleListener(ConfigTab owner)
	{
		this.owner = owner;
	}
}
