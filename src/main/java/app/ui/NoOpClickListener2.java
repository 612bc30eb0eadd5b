package app.ui;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener {

  public final ClickHost owner;

  public NoOpClickListener2(ClickHost owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {}
}
