/*
 * Feeds a group picker dialog's group names into rows of the group_row layout, showing each name
 * in its group_name field. The count and each row's text come from GroupPickerDialog.getGroupNames
 * on every call.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvadex.smartlogplus.R;

public class KeepingDaysAdapter extends TextAdapterBase
{
  public final GroupPickerDialog activity;

  public KeepingDaysAdapter(GroupPickerDialog dialog, Context context)
  {
    super(context, R.layout.group_row, 0);
    this.activity = dialog;
    setTextFieldId(R.id.group_name);
  }

  @Override
  public int getCount()
  {
    return GroupPickerDialog.getGroupNames(this.activity).length;
  }

  @Override
  public CharSequence getItemText(int position)
  {
    return GroupPickerDialog.getGroupNames(this.activity)[position];
  }

  @Override
  public View getItemView(int position, View convertView, ViewGroup parent)
  {
    // Adds nothing to the base class row handling.
    return super.getItemView(position, convertView, parent);
  }
}
