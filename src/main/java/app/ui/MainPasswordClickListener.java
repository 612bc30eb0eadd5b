/*
 * Tap listener on the main screen. When Password reports one set for key 4, it stores index 3 and
 * opens the password screen. Otherwise it switches the main activity straight to tab 5.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.UIPasswordActivity;
import com.zenvadex.smartlogplus.config.Password;

public class MainPasswordClickListener implements View.OnClickListener {
    // 親画面インスタンス
    public final UIMainActivity activity;
    public MainPasswordClickListener(UIMainActivity activity) {
        this.activity = activity;
    }

    // タップされたときの処理
    @Override
    public void onClick(View v) {
        if (Password.isPasswordSetFor(UIMainActivity.getContext(activity), 4)) {
            // Index 3 is stored before the password activity starts, so it is already saved when
            // that activity opens.
            Password.setStoredIndex(UIMainActivity.getContext(activity), 3);
            // パスワード画面へ飛ぶ
            Intent nextIntent = new Intent(UIMainActivity.getContext(activity),
                    UIPasswordActivity.class);
            activity.startActivity(nextIntent); // 開始する
        } else {
            UIMainActivity.switchTabFor(activity, 5);

        }
    }
}
