/*
 * Opens a 24-hour time picker seeded with the search tab's current end hour and minute. The chosen
 * time is passed to a SearchTabEndTimeSetListener that holds this listener and so reaches the same
 * host.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.view.View;

import com.zenvadex.smartlogplus.model.ResUserLogin;

public class SearchTabEndTimeClickListener implements View.OnClickListener
{
  public final SearchTabView host;
  @Override
  public void onClick(View view)
  {
    TimePickerDialog dialog = new TimePickerDialog(SearchTabView.getContext(host), 
        new SearchTabEndTimeSetListener(this),
        SearchTabView.getEndHour(host), SearchTabView.getEndMinute(host), true);
    
    dialog.setTitle(ResUserLogin.decode(""));
    dialog.show();
  }
  public SearchTabEndTimeClickListener(SearchTabView host)
  { this.host = host; }
}
