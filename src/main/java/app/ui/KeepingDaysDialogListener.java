/*
 * On any dialog button, parses a day count from the option at the page's selectedIndex rather than
 * from the clicked index. It applies that count as the data save limit when checkWithinLimit
 * accepts it, and otherwise shows a long invalid-keeping-days toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

public class KeepingDaysDialogListener implements DialogInterface.OnClickListener
{
	public final ConfigTabPage page;
	public final CharSequence[] options;

	public KeepingDaysDialogListener(ConfigTabPage page, CharSequence[] options)
	{
		this.page = page;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// selectedIndex must be a valid index into options, or the array access throws.
		int days = page.parseDaysFromText(options[page.selectedIndex]);

		if (ConfigTabPage.checkWithinLimit(page, days))
		{
			ConfigTabPage.invokeApplyDataSaveLimit(page, days);
		}
		else
		{
			Toast.makeText(ConfigTabPage.getContext(page), ConfigTabPage.getContext(page).getResources().getString(R.string.message_invalid_keeping_days), Toast.LENGTH_LONG).show();
		}
	}
}
