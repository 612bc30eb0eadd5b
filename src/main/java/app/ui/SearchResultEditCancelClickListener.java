/*
 * Cancel handler for the search result screen that hides the result layout, shows the search
 * layout again and refreshes the results of the activity given at construction.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

@SuppressWarnings("unused")
public class SearchResultEditCancelClickListener implements View.OnClickListener {
	
	public final UISearchResultActivity activity;

	public SearchResultEditCancelClickListener( final UISearchResultActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		UISearchResultActivity.getResultLayout( activity ).setVisibility( View.GONE );
		UISearchResultActivity.getSearchLayout( activity ).setVisibility( View.VISIBLE );
		UISearchResultActivity.refreshResults( activity );
	}

}
