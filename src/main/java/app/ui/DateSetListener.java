package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SearchTabView owner;

    public DateSetListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (SearchTabView.getStartDay(owner) == 1) {
            SearchTabView.setStartYear(owner, year);
            SearchTabView.setStartMonth(owner, month);
            SearchTabView.setStartDay(owner, dayOfMonth);
        } else if (SearchTabView.getStartDay(owner) == 2) {
            SearchTabView.setEndYear(owner, year);
            SearchTabView.setEndMonth(owner, month);
            SearchTabView.setEndDay(owner, dayOfMonth);
        }
        SearchTabView.setCurrentYear(owner, year);
        SearchTabView.setCurrentMonth(owner, month);
        SearchTabView.setCurrentDay(owner, dayOfMonth);
        SearchTabView.syncDisplayedDates(owner);
        SearchTabView.refreshPresetState(owner);
        SearchTabView.notifyDateChanged(owner);
    }
}
