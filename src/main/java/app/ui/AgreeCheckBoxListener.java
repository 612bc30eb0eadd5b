/*
 * Click handler for the agreement screen: after a click, if the activity's first checkbox is
 * checked, its other checkbox is unticked, so a tick here clears the other one.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AgreeCheckBoxListener implements android.view.View.OnClickListener {

  public final UIAgreeActivity activity;

  public AgreeCheckBoxListener(final UIAgreeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    if(UIAgreeActivity.getCheckBox(this.activity).isChecked()) {
      UIAgreeActivity.getOtherCheckBox(this.activity).setChecked(false);
    }
  }
}
