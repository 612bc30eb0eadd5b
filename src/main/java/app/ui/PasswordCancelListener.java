/*
 * Cancel button handler for a password dialog. It cancels the dialog and then finishes the
 * password activity behind it.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class PasswordCancelListener implements DialogInterface.OnClickListener
{
  public final UIPasswordActivity activity;
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
    activity.finish();
  }
  
  public PasswordCancelListener(UIPasswordActivity activity)
  { this.activity = activity; }
  
}
