package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class ScheduleRecordClickListener2 implements View.OnClickListener {
  public final UIConfigScheduleRecordActivity activity;

  public ScheduleRecordClickListener2(UIConfigScheduleRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    UIConfigScheduleRecordActivity.callToggleAndRefreshDay(this.activity, 4);
  }
}
