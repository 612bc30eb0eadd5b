/*
 * Click handler that passes every click on its view to UISearchResultActivity.handleButtonClick
 * for the owning activity.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultEditClickListener implements View.OnClickListener
{
	public final UISearchResultActivity owner;
	
	public SearchResultEditClickListener(UISearchResultActivity owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) 
	{
		UISearchResultActivity.handleButtonClick(owner);
	}
	
};
