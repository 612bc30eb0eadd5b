/*
 * Forwards every click to the search tab controller as preset 3, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public class NavClickListener
  implements View.OnClickListener
{
  public final SearchTabView controller;

  public NavClickListener(SearchTabView controller)
  {
    this.controller = controller;
  }

  @Override
  public void onClick(View view)
  {
    SearchTabView.callApplyPreset(this.controller, 3);
  }
}
