package app.ui;

import android.view.View;

public class UI02IncomingClickListener implements View.OnClickListener {

  public final ClickHost owner;

  public UI02IncomingClickListener(ClickHost owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {}
}
