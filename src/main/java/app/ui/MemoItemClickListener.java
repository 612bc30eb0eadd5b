/*
 * Click handler for one row of a SpinnerCursorAdapter, bound to that row's position when created.
 * A click selects the position in the adapter's spinner and moves the shared cursor there. It then
 * reads an id column and stores it as UIMainActivity's current record id, calls invokeHiddenMethod
 * on the spinner and stops playback.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

public class MemoItemClickListener implements View.OnClickListener
{
	public final int        position;
	public final SpinnerCursorAdapter owner;
	
	public MemoItemClickListener(SpinnerCursorAdapter owner, int position)
	{
		super();
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		SpinnerCursorAdapter.getLogger().log(ResFilePublicKey.decode(""));
		
		// Without a spinner the click only logs and changes nothing.
		if (SpinnerCursorAdapter.getSpinner(owner) != null )
		{
			SpinnerCursorAdapter.getLogger().log(  
				ListStringDecoder.decode("") 
				+ this.position );
			
			SpinnerCursorAdapter.getSpinner(owner).setSelection(this.position, true);
			
			// The cursor is moved before the id is read because getLong reads whatever row the
			// cursor is on; the context must be a UIMainActivity or the cast throws.
			SpinnerCursorAdapter.getCursor(owner).moveToPosition(this.position);
			((UIMainActivity)SpinnerCursorAdapter.getContext(owner)).setCurrentRecordId(SpinnerCursorAdapter.getCursor(owner).getLong( SpinnerCursorAdapter.getCursor(owner).getColumnIndex(ResFilePublicKey.decode("") )) );
			
			SpinnerCursorAdapter.getLogger().log(  
				ListStringDecoder.decode("") 
				+ this.position 
				       + ResFilePublicKey.decode("") 
				       + ((UIMainActivity)SpinnerCursorAdapter.getContext(owner)).getCurrentRecordId());
			
			SpinnerCursorAdapter.invokeHiddenMethod(SpinnerCursorAdapter.getSpinner(owner));

			this.owner.stopPlayback();
		}
	}
	
};
