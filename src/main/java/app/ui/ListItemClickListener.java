/*
 * Click handler that calls the config page's auto-record apply step with false, whatever view was
 * clicked.
 */
package app.ui;

import android.view.View;

public class ListItemClickListener implements View.OnClickListener {

  public final ConfigTabPage owner;

  public ListItemClickListener(final ConfigTabPage page) {
    owner = page;
  }

  @Override
  public void onClick(final View view) {
    ConfigTabPage.invokeApplyAutoRecord(owner, false);
  }
}
