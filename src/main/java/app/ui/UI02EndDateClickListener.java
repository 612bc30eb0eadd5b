/*
 * Click handler that calls ClickHost.showEndPicker on its owner for any clicked view.
 */
package app.ui;

import android.view.View;

public class UI02EndDateClickListener implements View.OnClickListener
{
	public final ClickHost owner;

	@Override
	public void onClick(View view)
	{
		ClickHost.showEndPicker(this.owner);
	}

	public UI02EndDateClickListener(ClickHost owner)
	{
		this.owner = owner;
	}
}
