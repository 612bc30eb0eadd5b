/*
 * Time-picker callback that stores the picked hour and minute as the search tab's end time,
 * through the click listener's host.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class SearchTabEndTimeSetListener  implements TimePickerDialog.OnTimeSetListener {
    public final SearchTabEndTimeClickListener owner;
    public SearchTabEndTimeSetListener(SearchTabEndTimeClickListener host){this.owner= host;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        SearchTabView.setEndHour(owner.host, hourOfDay);
        SearchTabView.setEndMinute(owner.host, minute);
        // Both fields are set before the two refresh calls, so those calls see the new hour and
        // minute.
        SearchTabView.callRefreshDateTexts(owner.host);
        SearchTabView.callUpdateEndMillis(owner.host);
    }
}
