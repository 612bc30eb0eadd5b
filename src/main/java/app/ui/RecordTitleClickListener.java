package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIRecordTitleActivity;

public class RecordTitleClickListener implements View.OnClickListener
{
  public final UIRecordTitleActivity activity;

  public RecordTitleClickListener(UIRecordTitleActivity paramUIRecordTitleActivity)
  {
    this.activity = paramUIRecordTitleActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    UIRecordTitleActivity.onTitleClicked(this.activity);
  }
}
