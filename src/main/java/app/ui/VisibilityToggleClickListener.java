/*
 * Click handler on a CallLogTab that swaps its edit button for the edit layout, then calls
 * requestDeleteFor.
 */
package app.ui;

import android.view.View;

public class VisibilityToggleClickListener implements View.OnClickListener
{
	public final CallLogTab owner;
	
	public VisibilityToggleClickListener(CallLogTab owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) 
	{   
		owner.logger.log( SignatureVerifier.xorUnscramble(""));
		
		// GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
		CallLogTab.getEditButton(owner).setVisibility(View.GONE);
		CallLogTab.getEditLayout(owner).setVisibility(View.VISIBLE);
		
		CallLogTab.requestDeleteFor(owner);
	}
};
