/*
 * Copies the date chosen in the picker into the owning search view's start or end fields, chosen
 * by its picker mode. It then refreshes the shown date texts and the millisecond bounds.
 */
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
        // Mode 1 writes the start date and mode 2 writes the end date; any other mode updates only
        // the picker fields below.
        if (SearchTabView.getPickerMode(owner) == 1) {
            SearchTabView.setStartYear(owner, year);
            SearchTabView.setStartMonth(owner, month);
            SearchTabView.setStartDay(owner, dayOfMonth);
        } else if (SearchTabView.getPickerMode(owner) == 2) {
            SearchTabView.setEndYear(owner, year);
            SearchTabView.setEndMonth(owner, month);
            SearchTabView.setEndDay(owner, dayOfMonth);
        }
        SearchTabView.setPickerYear(owner, year);
        SearchTabView.setPickerMonth(owner, month);
        SearchTabView.setPickerDay(owner, dayOfMonth);
        SearchTabView.callRefreshDateTexts(owner);
        SearchTabView.callUpdateStartMillisFromFields(owner);
        SearchTabView.callUpdateEndMillis(owner);
    }
}
