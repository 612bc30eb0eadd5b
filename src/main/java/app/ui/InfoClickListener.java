/*
 * Click handler that calls DatabaseHelper.initialize with the clicked view's context; the held
 * MainScreen is not consulted.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public class InfoClickListener implements View.OnClickListener
{
	public final MainScreen mainScreen;

	public InfoClickListener(MainScreen mainScreen)
	{
		this.mainScreen = mainScreen;
	}

	@Override
	public void onClick(View v)
	{
		Context context = v.getContext();
		DatabaseHelper.initialize(context);
	}
}
