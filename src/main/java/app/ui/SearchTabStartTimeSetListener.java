package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class SearchTabStartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SearchTabStartTimeClickListener owner;

    public SearchTabStartTimeSetListener(SearchTabStartTimeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            SearchTabView.setStartHour(owner.owner, hourOfDay);
            SearchTabView.setStartMinute(owner.owner, minute);
            SearchTabView.callRefreshDateTexts(owner.owner);
            SearchTabView.callUpdateStartMillisFromFields(owner.owner);
        }
    }
