package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * ConfigTab section4 row3 check box: delete the records once uploaded; warns when turned on.
 */
public class DeleteAllConfirmListener implements View.OnClickListener {
    public final ConfigTab owner;

    public DeleteAllConfirmListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ConfigTab.getSection4Row3Check(owner).isChecked()) {
            new AlertDialog.Builder(ConfigTab.getContext(owner))
                    .setMessage(ConfigTab.getContext(owner).getResources().getString(R.string.delete_all_upload))
                    .setCancelable(false)
                    .setPositiveButton(ConfigTab.getContext(owner).getResources().getString(R.string.positive), null)
                    .setNegativeButton(ConfigTab.getContext(owner).getResources().getString(R.string.negative),
                            new DialogCancelListener(this))
                    .create().show();
        }
        ConfigManager.saveUploadFlag(ConfigTab.getContext(owner), ConfigTab.getSection4Row3Check(owner).isChecked());
    }
}
