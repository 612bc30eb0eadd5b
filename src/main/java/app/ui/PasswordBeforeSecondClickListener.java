package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordBeforeSecondClickListener implements View.OnClickListener {
  public final UIPasswordActivity_before activity;

  public PasswordBeforeSecondClickListener(UIPasswordActivity_before activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    UIPasswordActivity_before.selectDigit(this.activity, 4);
  }
}
