/*
 * Click handler for a ContactListAdapter: it selects all when its position equals the size of the
 * adapter's white items list, clears all when its position is 0, and otherwise only logs.
 */
package app.ui;

import android.view.View;

public class SelectAllListener implements View.OnClickListener
{
	public final ContactListAdapter selection;
	public final int position;

	@Override
	public void onClick(View v)
	{
		// Checked first, so with an empty white list, position 0 selects all rather than clearing.
		if (this.position == ContactListAdapter.getWhiteItems(this.selection).size())
		{
			this.selection.selectAll(true);
		}
		else if (this.position == 0)
		{
			this.selection.selectAll(false);
		} else
		{
			this.selection.log.debug(ViewFactory.xorString("") + this.position + WindowUtils.xorUnscramble("") + ContactListAdapter.getWhiteItems(this.selection).size());
		}
	}

	public SelectAllListener(ContactListAdapter selection, int position)
	{
		this.selection = selection;
		this.position = position;
	}
}
