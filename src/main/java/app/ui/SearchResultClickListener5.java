package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

public class SearchResultClickListener5 implements View.OnClickListener
{
	public final UISearchResultActivity owner;
	
	public SearchResultClickListener5(UISearchResultActivity owner_)
	{
		this.owner = owner_;
	}
	
	@Override
	public void onClick(View v) 
	{
		UISearchResultActivity.handleButtonClick(owner);
	}
	
};
