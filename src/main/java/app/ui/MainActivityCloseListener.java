/*
 * Click handler that casts the config tab's host to UIMainActivity and calls openScheduleUpload;
 * the host must be that activity or the cast fails.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainActivityCloseListener implements View.OnClickListener {

  public final ConfigTab owner;

  public MainActivityCloseListener(final ConfigTab tab) {
    owner = tab;
  }

  @Override
  public void onClick(final View view) {
    ((UIMainActivity)ConfigTab.getHost(owner)).openScheduleUpload();
  }
}
