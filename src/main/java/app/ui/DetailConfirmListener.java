package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIDetailActivity;

public class DetailConfirmListener implements DialogInterface.OnClickListener {
  public final UIDetailActivity activity;

  public DetailConfirmListener(UIDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UIDetailActivity.setSeekPending(this.activity, true);
    this.activity.logger.log(DebugStrings.decode(""));
    UIDetailActivity.toggleSpeaker(this.activity);
  }
}
