/*
 * Handles confirmation of the keeping-days choice dialog. It turns the selected item into a day
 * count and saves it if ConfigTab allows it. Otherwise it shows both the invalid-days alert and a
 * long toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

public class KeepDaysClickListener implements DialogInterface.OnClickListener
{
  public final CharSequence[] items;
  public final ConfigTab activity;
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The index comes from activity.selectedIndex, which is shared state, and not from the which
    // argument.
    int limitDays = activity.parseLimitDays(items[activity.selectedIndex]);
    
    if(ConfigTab.triggerIsLimitAllowed(activity, limitDays))
    {
      ConfigTab.triggerApplySaveLimit(activity, limitDays);
    }
    else
    {
      activity.showKeepingDaysInvalidAlert();
      Toast.makeText(ConfigTab.getContext(activity),
        ConfigTab.getContext(activity).getResources().getString(R.string.message_invalid_keeping_days),
        Toast.LENGTH_LONG)
        .show();
    }
  }
  
  public KeepDaysClickListener(ConfigTab activity, CharSequence[] items)
  {
    this.activity = activity;
    this.items = items;
  }
}
