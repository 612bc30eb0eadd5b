package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UISearchResultActivity;

@SuppressWarnings("unused")
public class SearchResultClickListener3 implements View.OnClickListener {
	
	public final UISearchResultActivity activity;

	public SearchResultClickListener3( final UISearchResultActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		UISearchResultActivity.getResultLayout( activity ).setVisibility( View.GONE );
		UISearchResultActivity.getSearchLayout( activity ).setVisibility( View.VISIBLE );
		UISearchResultActivity.refreshResults( activity );
	}

}
