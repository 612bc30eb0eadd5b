package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.Svc.DataManagerSvc;

public class ConfirmOkListener implements DialogInterface.OnClickListener {
  public final ConfigTab owner;

  public ConfirmOkListener(ConfigTab owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ConfigTab.getLogger(this.owner).log(ConfigState.decodeString("") + this.owner.selectedIndex);
    DataManagerSvc.stopUploadThread();
    DataManagerSvc.cancelled = false;
  }
}
