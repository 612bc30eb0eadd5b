/*
 * A callback that receives a WheelView and an int value when the wheel changes.
 */
package app.ui;

import com.zenvadex.smartlogplus.widget.WheelView;

public interface WheelScrollListener
{
  public void onWheelChanged(WheelView view, int value);
}
