/*
 * Click handler that expands or collapses section 4 of the config tab, using row 4's visibility as
 * the current state. Expanding shows rows 1 to 4 and the data save limit row, and shows rows 5 and
 * 6 only when advanced options are visible. It then sets the title's down triangle and triggers a
 * section visibility update. Collapsing sets all seven rows to GONE and sets the up triangle.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

public class ToggleDetailsClickListener implements View.OnClickListener
{
    public final ConfigTab owner;
    

	public void onClick(View v) {
		// A row 4 that is either GONE or INVISIBLE counts as collapsed, so the click expands.
		if(ConfigTab.getSection4Row4(owner).getVisibility() != View.VISIBLE)
		{
			ConfigTab.getSection4Row1(owner).setVisibility(View.VISIBLE);
			ConfigTab.getSection4Row2(owner).setVisibility(View.VISIBLE);
			ConfigTab.getSection4Row3(owner).setVisibility(View.VISIBLE);
			ConfigTab.getSection4Row4(owner).setVisibility(View.VISIBLE);

			if(ConfigTab.isAdvancedVisible(this.owner) )
			{
				ConfigTab.getSection4Row5(this.owner).setVisibility(View.VISIBLE);
			}
			if(ConfigTab.isAdvancedVisible(this.owner) )
			{
				ConfigTab.getSection4Row6(this.owner).setVisibility(View.VISIBLE);
			}
			ConfigTab.getDataSaveLimitRow(this.owner).setVisibility(View.VISIBLE);
				
			ConfigTab.getSection4Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_down_triangle, 0);
			ConfigTab.triggerUpdateSectionVisibility(owner);
		}
		else
		{
			// Rows 5 and 6 are hidden here whether or not advanced options are visible.
			ConfigTab.getSection4Row1(owner).setVisibility(View.GONE);
			ConfigTab.getSection4Row2(owner).setVisibility(View.GONE);
			ConfigTab.getSection4Row3(owner).setVisibility(View.GONE);
			ConfigTab.getSection4Row4(owner).setVisibility(View.GONE);
			ConfigTab.getSection4Row5(owner).setVisibility(View.GONE);
			ConfigTab.getSection4Row6(owner).setVisibility(View.GONE);
			ConfigTab.getDataSaveLimitRow(owner).setVisibility(View.GONE);
			
			
			// Unlike expanding, collapsing does not call triggerUpdateSectionVisibility.
			ConfigTab.getSection4Title(owner).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui02_config_up_triangle, 0);

		}
	}
    
	public ToggleDetailsClickListener(ConfigTab owner) 
	{
		super();
		this.owner = owner;
	}
}
