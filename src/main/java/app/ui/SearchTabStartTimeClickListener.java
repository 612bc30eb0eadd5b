package app.ui;

import android.app.TimePickerDialog;
import android.view.View;

/**
 * Start-time button of the old search tab: asks the hour and minute the range starts at.
 */
public class SearchTabStartTimeClickListener implements View.OnClickListener {
  public final SearchTabView owner;

  public SearchTabStartTimeClickListener(SearchTabView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    new TimePickerDialog(SearchTabView.getContext(owner), new SearchTabStartTimeSetListener(this),
        SearchTabView.getStartHour(owner), SearchTabView.getStartMinute(owner), true).show();
  }
}
