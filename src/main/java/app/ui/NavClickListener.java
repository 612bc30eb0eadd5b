package app.ui;

import android.view.View;

public class NavClickListener
  implements View.OnClickListener
{
  public final SearchTabView controller;

  public NavClickListener(SearchTabView paramSearchTabView)
  {
    this.controller = paramSearchTabView;
  }

  @Override
  public void onClick(View paramView)
  {
    SearchTabView.callApplyPreset(this.controller, 3);
  }
}
