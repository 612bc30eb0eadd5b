/*
 * Holds the views of one contact list row so the adapter can find them once. The constructor finds
 * the container in the given row view and then looks up every other view inside that container.
 * The layout must therefore nest the checkbox, contract number, title, subtitle and call button
 * under the container. Any id not found leaves its field null.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

public class RecordViewHolder {

  public final ContactListAdapter2 owner;
  public LinearLayout container;
  public CheckBox checkBox;
  public TextView contractNumberView;
  public TextView titleView;
  public TextView subtitleView;
  public ImageView callButton;

  public RecordViewHolder(final ContactListAdapter2 adapter, final View view) {
    owner = adapter;
    container = null;
    checkBox = null;
    contractNumberView = null;
    titleView = null;
    subtitleView = null;
    callButton = null;
    container = (LinearLayout)view.findViewById(R.id.container);
    checkBox = (CheckBox)container.findViewById(R.id.check);
    contractNumberView = (TextView)container.findViewById(R.id.contno);
    titleView = (TextView)container.findViewById(android.support.v4.R.id.title);
    subtitleView = (TextView)container.findViewById(R.id.ui02_callinfo_list_subtitle_text);
    callButton = (ImageView)container.findViewById(R.id.call);
  }
}
