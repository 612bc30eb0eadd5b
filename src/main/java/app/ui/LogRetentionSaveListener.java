/*
 * Saves the chosen log retention limit. The item at the tab's current choiceIndex is parsed into a
 * day count and stored as a string through Log.save.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.Log;

public class LogRetentionSaveListener implements DialogInterface.OnClickListener {
	public final ConfigTab owner;
	public final CharSequence[] items;

	public LogRetentionSaveListener(ConfigTab owner, CharSequence[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// choiceIndex must be a valid index into items; any other value throws
		// ArrayIndexOutOfBoundsException.
		int days = owner.parseLimitDays(items[owner.choiceIndex]);
		Context context = ConfigTab.getContext(owner);
		Log.save(context, String.valueOf(days));
	}
}
