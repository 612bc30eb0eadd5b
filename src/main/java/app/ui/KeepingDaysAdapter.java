package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvadex.smartlogplus.R;

public class KeepingDaysAdapter extends TextAdapterBase
{
  public final GroupPickerDialog activity;

  public KeepingDaysAdapter(GroupPickerDialog paramGroupPickerDialog, Context paramContext)
  {
    super(paramContext, R.layout.group_row, 0);
    this.activity = paramGroupPickerDialog;
    setTextFieldId(R.id.group_name);
  }

  @Override
  public int getCount()
  {
    return GroupPickerDialog.getGroupNames(this.activity).length;
  }

  @Override
  public CharSequence getItemText(int paramInt)
  {
    return GroupPickerDialog.getGroupNames(this.activity)[paramInt];
  }

  @Override
  public View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    return super.getItemView(paramInt, paramView, paramViewGroup);
  }
}
