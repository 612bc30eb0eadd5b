/*
 * Click handler that casts the config page's host to UIMainActivity and calls openFriendsConfig;
 * any other host type throws ClassCastException.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainActivityOpenListener implements View.OnClickListener {

  public final ConfigTabPage owner;

  public MainActivityOpenListener(final ConfigTabPage page) {
    owner = page;
  }

  @Override
  public void onClick(final View view) {
    ((UIMainActivity)ConfigTabPage.getHost(owner)).openFriendsConfig();
  }
}
