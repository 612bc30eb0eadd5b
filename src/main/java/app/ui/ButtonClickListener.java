/*
 * Click handler that asks the owning config tab to show its row-five popup, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

  public final ConfigTab owner;

  public ButtonClickListener(final ConfigTab tab) {
    owner = tab;
  }

  @Override
  public void onClick(final View view) {
    ConfigTab.showRow5PopupFor(owner);
  }
}
