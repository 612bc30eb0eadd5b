/*
 * Click handler that empties the memo text field of the UIDetailMemoActivity it holds by setting
 * that field's text to an empty string.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIDetailMemoActivity;

public class ClearMemoListener implements View.OnClickListener
{
	public final UIDetailMemoActivity activity;

	public ClearMemoListener(UIDetailMemoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		UIDetailMemoActivity.getMemoEditText(activity).setText("");
	}
}
