/*
 * Dialog handler that continues with local rather than server authentication. It first stores the
 * Wi-Fi flag as true. If a stored password value is non-empty, it goes to the password screen when
 * a password is set for index 4. Otherwise it goes to the main screen or the top-menu screen,
 * depending on the preset name. When the stored password value is empty, it only shows a toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UI02TopMenuActivity;
import com.zenvadex.smartlogplus.UILoginActivity;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.UIPasswordActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

// 로컬 인증으로 진행: 비밀번호 화면 또는 프리셋에 맞는 메인 화면으로 이동합니다.

public class LocalLoginListener implements DialogInterface.OnClickListener {
    public final UILoginActivity owner;

    public LocalLoginListener(UILoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigManager.saveWifiFlag(UILoginActivity.getActivityContext(owner), true);
        UILoginActivity.getLogger(owner).log(XorDecoder.xorDecode(""));
        if (!"".equals(Password.getPasswordValue(UILoginActivity.getActivityContext(owner)))) {
            if (Password.isPasswordSetFor(UILoginActivity.getActivityContext(owner), 4)) {
                // The stored index is reset to 0 before the password screen opens. Unlike the two
                // branches below, this path does not finish the login activity.
                Password.setStoredIndex(UILoginActivity.getActivityContext(owner), 0);
                Intent intent = new Intent(UILoginActivity.getActivityContext(owner), UIPasswordActivity.class);
                owner.startActivity(intent);
            } else if (AppPreset.getPresetName().equals(XorDecoder.xorDecode(""))) {
                Intent intent = new Intent(owner, UIMainActivity.class);
                intent.addFlags(872415232);
                // Both preset branches add the same flags and finish the login activity, so it
                // does not stay behind the new screen.
                owner.startActivity(intent);
                owner.finish();
            } else {
                Intent intent = new Intent(owner, UI02TopMenuActivity.class);
                intent.addFlags(872415232);
                owner.startActivity(intent);
                owner.finish();
            }
        } else {
            Toast.makeText(UILoginActivity.getActivityContext(owner), owner.getResources().getString(R.string.message_without_serverauth_localauth_message), Toast.LENGTH_LONG).show();
        }
    }
}
