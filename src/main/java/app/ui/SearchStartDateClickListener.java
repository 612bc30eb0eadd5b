/*
 * Click handler that asks the owning host to show its start picker, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public class SearchStartDateClickListener implements View.OnClickListener {

  public final ClickHost owner;

  public SearchStartDateClickListener(final ClickHost host) {
    owner = host;
  }

  @Override
  public void onClick(final View view) {
    ClickHost.showStartPicker(owner);
  }
}
