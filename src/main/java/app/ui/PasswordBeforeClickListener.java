package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

public class PasswordBeforeClickListener implements View.OnClickListener {
  public final UIPasswordActivity_before activity;

  public PasswordBeforeClickListener(UIPasswordActivity_before activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    UIPasswordActivity_before.selectDigit(this.activity, 5);
  }
}
