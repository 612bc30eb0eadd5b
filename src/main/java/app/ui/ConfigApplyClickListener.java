/*
 * A dialog button handler that resets the configuration slot given by value for the top menu
 * activity. It then asks that activity's controller to update with code 776, after the reset, so
 * the update sees the new slot state.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;

public class ConfigApplyClickListener implements DialogInterface.OnClickListener
{
  public final UI02TopMenuActivity activity;
  public final int value;
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ConfigManager.resetSlot(activity, value);
    UI02TopMenuActivity.getController(activity).Update(776);
  }
  public ConfigApplyClickListener(UI02TopMenuActivity activity, int value)
  {
    this.activity = activity;
    this.value = value;
  }
}
