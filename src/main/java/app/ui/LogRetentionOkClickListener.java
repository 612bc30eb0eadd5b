/*
 * Confirm handler for the retention choice dialog that parses a day count from the selected item's
 * text and writes it through Log.write.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.config.Log;

public class LogRetentionOkClickListener implements DialogInterface.OnClickListener {
    public final ConfigTabPage owner;
    public final CharSequence[] items;

    public LogRetentionOkClickListener(ConfigTabPage owner, CharSequence[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads owner.selectedIndex rather than the which argument; that index must be within
        // items or the array access throws.
        int selectedInt = owner.parseDaysFromText(items[owner.selectedIndex]);
        Log.write(ConfigTabPage.getContext(owner), String.valueOf(selectedInt));
    }
}
