package app.ui;

import android.view.View;

public class ClickListener2 implements View.OnClickListener {

  public final ClickHost owner;

  public ClickListener2(final ClickHost host) {
    owner = host;
  }

  @Override
  public void onClick(final View view) {
    ClickHost.showStartPicker(owner);
  }
}
