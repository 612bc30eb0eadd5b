/*
 * Mutable holder for one list row's layout, checkbox and four text views, plus its index and its
 * view type, which defaults to 1.
 */
package app.ui;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ListRowHolder {
	public RelativeLayout rowLayout;
	public CheckBox checkBox;
	public TextView titleView;
	public TextView dateView;
	public TextView priceView;
	public TextView subtitleView;
	public int viewType = 1;
	public int index;
}
