package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class PasswordClickListener implements View.OnClickListener {
  public final UIPasswordActivity activity;

  public PasswordClickListener(UIPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    UIPasswordActivity.returnToMain(this.activity);
  }
}
