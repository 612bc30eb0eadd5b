/*
 * Forwards a click to the config tab's section-four row-seven checkbox by calling performClick on
 * it, and skips the forward when that checkbox is null.
 */
package app.ui;

import android.view.View;

public class ButtonClickProxy implements View.OnClickListener {

  public final ConfigTab owner;

  public ButtonClickProxy(final ConfigTab tab) {
    owner = tab;
  }

  @Override
  public void onClick(final View view) {
    if(ConfigTab.getSection4Row7Check(owner) != null) {
      ConfigTab.getSection4Row7Check(owner).performClick();
    }
  }
}
