/*
 * Counts taps while the top menu activity is unlocked and opens a PresetPasswordDialog once
 * maxClicks taps fall within intervalMs of the window's first tap.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class RepeatClickListener
  implements View.OnClickListener
{
  public final UI02TopMenuActivity activity;
  public long intervalMs;
  public int maxClicks;
  public int clickCount;

  // Enough taps inside the interval open the preset password dialog
  @Override
  public void onClick(View view)
  {
    if (!this.activity.isLocked())
    {
      // A new window starts when more than intervalMs has passed since the stored time. For
      // example, taps at 0 s and 6 s each reset the count before adding one.
      if (SystemClock.elapsedRealtime() - UI02TopMenuActivity.getLastClickTime(this.activity) > this.intervalMs)
      {
        UI02TopMenuActivity.setLastClickTime(this.activity, SystemClock.elapsedRealtime());
        this.clickCount = 0;
      }
      this.clickCount = (1 + this.clickCount);
      // The count is not reset when the dialog opens, so every further tap inside the same window
      // opens another dialog.
      if (this.clickCount >= this.maxClicks)
        new PresetPasswordDialog(this.activity, this.activity, 9999).show();
    }
  }

  public RepeatClickListener(UI02TopMenuActivity activity)
  {
    this.activity = activity;
    this.intervalMs = 5000L;
    this.maxClicks = 10;
    this.clickCount = 0;
  }
}
