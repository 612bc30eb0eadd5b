package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainActivityClickListener implements View.OnClickListener {
  public final UIMainActivity activity;

  public MainActivityClickListener(UIMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    UIMainActivity.switchTabFor(this.activity, 1);
  }
}
