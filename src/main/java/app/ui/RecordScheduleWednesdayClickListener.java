package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIConfigScheduleRecordActivity;

public class RecordScheduleWednesdayClickListener implements View.OnClickListener {
  public final UIConfigScheduleRecordActivity activity;

  public RecordScheduleWednesdayClickListener(UIConfigScheduleRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    UIConfigScheduleRecordActivity.callToggleAndRefreshDay(this.activity, 4);
  }
}
