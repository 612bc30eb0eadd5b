/*
 * Routes a click on any view it is attached to into the title activity's onTitleClicked, ignoring
 * which view was clicked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordTitleActivity;

public class RecordTitleClickListener implements View.OnClickListener
{
  public final UIRecordTitleActivity activity;

  public RecordTitleClickListener(UIRecordTitleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    UIRecordTitleActivity.onTitleClicked(this.activity);
  }
}
