/*
 * Click handler for the detail screen that writes the activity's current state to its logger, then
 * opens the call history for that same activity.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailActivity;

@SuppressWarnings("unused")
public class DetailClickListener implements View.OnClickListener {
	
	public final UIDetailActivity activity;

	public DetailClickListener( final UIDetailActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		activity.logger.log( new StringBuilder().insert( 0, LogLabelDecoder.decodeXorText("") ).append( activity.describeState() ).toString() );
		UIDetailActivity.openCallHistory( activity );
	}

}
