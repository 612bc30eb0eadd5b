package app.ui;

import android.view.View;

public class CheckChangedListener implements View.OnClickListener {
  public final ConfigTab owner;

  public CheckChangedListener(ConfigTab owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    ConfigTab.triggerConfirmRow3Setting(this.owner, ConfigTab.getSection1Row3Check(this.owner).isChecked());
  }
}
