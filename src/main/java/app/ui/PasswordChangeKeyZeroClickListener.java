/*
 * Click handler for the zero key on the password change screen. It passes action code 0 to the
 * activity's handleAction and leaves all further handling to that method.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

public class PasswordChangeKeyZeroClickListener implements View.OnClickListener {

  public final UIPasswordChangeActivity activity;

  public PasswordChangeKeyZeroClickListener(final UIPasswordChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    UIPasswordChangeActivity.handleAction(this.activity, 0);
  }
}
