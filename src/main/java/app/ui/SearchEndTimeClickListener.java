package app.ui;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

/**
 * End-time button of the search page: asks the hour and minute the range ends at.
 */
public class SearchEndTimeClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
	public final ClickHost host;

	public SearchEndTimeClickListener(ClickHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		new TimePickerDialog(ClickHost.getContext(this.host), this,
				ClickHost.getEndHour(this.host), ClickHost.getEndMinute(this.host), true).show();
	}

	@Override
	public void onTimeSet(TimePicker timePicker, int hour, int minute) {
		ClickHost.setEndHour(this.host, hour);
		ClickHost.setEndMinute(this.host, minute);
		ClickHost.refreshDateLabels(this.host);
		ClickHost.updateEndMillis(this.host);
	}
}
