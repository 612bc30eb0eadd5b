package app.ui;

import android.app.TimePickerDialog;
import android.view.View;

/**
 * Start-time button of the search page: asks the hour and minute the range starts at.
 */
public class TimePickerClickListener implements View.OnClickListener {
	public final ClickHost host;

	public TimePickerClickListener(ClickHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		new TimePickerDialog(ClickHost.getContext(this.host), new TimePickerListener(this),
				ClickHost.getStartHour(this.host), ClickHost.getStartMinute(this.host), true).show();
	}
}
