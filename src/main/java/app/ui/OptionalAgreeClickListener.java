/*
 * Keeps two agreement options exclusive: checking the clicked option unchecks the other.
 * Unchecking the clicked option changes nothing.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class OptionalAgreeClickListener implements View.OnClickListener
{
  public final UIAgreeActivity activity;
  
  @Override
  public void onClick(View view)
  {
    if(UIAgreeActivity.getClickedOption(activity).isChecked()) UIAgreeActivity.getOtherOption(activity).setChecked(false);
  }
  
  public OptionalAgreeClickListener(UIAgreeActivity activity)
  { this.activity = activity; }
}
