package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.Upload;

public class CheckboxClickListener implements View.OnClickListener {
  public final ConfigTabPage owner;

  public CheckboxClickListener(ConfigTabPage ref) {
    this.owner = ref;
  }

  @Override
  public void onClick(View view) {
    if(ConfigTabPage.getSection4Row1Check(this.owner).isChecked()) {
      ConfigTabPage.invokeShowUploadOptionsDialog(this.owner);
    } else
    Upload.setAutoUpload(ConfigTabPage.getContext(this.owner), false);
  }
}
