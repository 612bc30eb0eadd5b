/*
 * Reacts to taps on a check box in a ConfigTabPage. If the box is now checked, it shows a
 * confirmation dialog that cannot be cancelled with the back button, and its two buttons go to
 * separate listeners that are given this object. In both cases it then stores the box's current
 * checked state as the upload flag through ConfigManager.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * 전체기존메모를 삭제하는 항목의 체크버튼을 터치했을 경우
 *
 */
public class DeleteAllCheckListener implements View.OnClickListener {
    public final ConfigTabPage owner;

    public DeleteAllCheckListener(ConfigTabPage owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 체크상태일때
        if( ConfigTabPage.getSection4Row3Check(owner).isChecked() ){
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ConfigTabPage.getContext(owner));

            alertBuilder.setMessage( ConfigTabPage.getContext(owner).getResources().getString(R.string.delete_all_upload) )
                    .setCancelable(false)
                    .setPositiveButton(ConfigTabPage.getContext(owner).getResources().getString(R.string.positive), new CancelClickListener(this))
                    .setNegativeButton(ConfigTabPage.getContext(owner).getResources().getString(R.string.negative), new DeleteAfterUploadCancelListener(this));

            AlertDialog alert = alertBuilder.create();
            // show() returns without waiting for an answer, so the upload flag below is saved with
            // the checked state before the user picks either button.
            alert.show();

        }

        //Preference에 업로드 설정값을 기록한다.
        ConfigManager.saveUploadFlag(ConfigTabPage.getContext(owner), ConfigTabPage.getSection4Row3Check(owner).isChecked() );
    }
}
