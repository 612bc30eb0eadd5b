/*
 * Click listener for the change button on the password change screen; it forwards to handleAction
 * with action code 5, where the back button uses code 4.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

/**
 * パスワード変更画面の変更ボタンを押したときのリスナ
 */
public class ChangePasswordClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public ChangePasswordClickListener(UIPasswordChangeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        UIPasswordChangeActivity.handleAction(activity, 5);
    }
}
