/*
 * Saves the upload options chosen in the config tab's multi-choice dialog. If neither option is
 * checked, it shows a toast and saves nothing. Otherwise it stores option 0 as the upload-started
 * flag and option 1 as the mobile upload flag, and always turns auto upload on.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Upload;

public class UploadSettingsClickListener implements DialogInterface.OnClickListener
{
  public final ConfigTabPage host;
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // At least one of the two options must be checked.
    if(!ConfigTabPage.getMultiChoiceChecked(host)[0] && !ConfigTabPage.getMultiChoiceChecked(host)[1])
    {
      Toast.makeText(ConfigTabPage.getContext(host), ConfigTabPage.getContext(host).getResources().getString(R.string.valid_3g),
          Toast.LENGTH_LONG)
        .show();
    }
    else
    {
      Upload.setUploadStarted(ConfigTabPage.getContext(host), ConfigTabPage.getMultiChoiceChecked(host)[0]);
      Upload.setMobileUpload(ConfigTabPage.getContext(host), ConfigTabPage.getMultiChoiceChecked(host)[1]);
      Upload.setAutoUpload(ConfigTabPage.getContext(host), true);
    }
  }
  public UploadSettingsClickListener(ConfigTabPage host)
  { this.host = host; }
}
