/*
 * Click handler for a password settings row that stores password type 6 through
 * Password.setPasswordType, using the activity's context; the click does nothing else here.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigPassword_Row1_Activity;
import com.zenvadex.smartlogplus.config.Password;

public class PasswordRowClickListener implements View.OnClickListener {

  public final UIConfigPassword_Row1_Activity activity;

  public PasswordRowClickListener(final UIConfigPassword_Row1_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    Password.setPasswordType(UIConfigPassword_Row1_Activity.getContext(this.activity), 6);
  }
}
