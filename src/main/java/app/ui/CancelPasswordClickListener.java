/*
 * Click listener for the back button on the password change screen; it forwards the click to the
 * activity's static handleAction with action code 4.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordChangeActivity;

/**
 * パスワード変更画面の戻るボタンを押したときのリスナ
 */
public class CancelPasswordClickListener implements View.OnClickListener {
    public final UIPasswordChangeActivity activity;

    public CancelPasswordClickListener(UIPasswordChangeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        UIPasswordChangeActivity.handleAction(activity, 4);
    }
}
