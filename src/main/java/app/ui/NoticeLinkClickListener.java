/*
 * Login-screen dialog listener for the notice link. It logs the click, chooses the notice address
 * for whichever app preset is active and launches it through an intent whose action comes from
 * NoticeURLCheck.decode.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvadex.smartlogplus.UILoginActivity;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class NoticeLinkClickListener implements DialogInterface.OnClickListener {
    public final UILoginActivity activity;

    public NoticeLinkClickListener(UILoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UILoginActivity.getLogger(activity).log(NoticeURLCheck.decode(""));
        String helpLinkUrl;
        // 앱 프리셋마다 다른 링크를 연다.
        if (AppPreset.c()) {
            // Checks run top to bottom and stop at the first preset that matches. Every preset not
            // listed falls through to the final branch, so a new preset gets that default link
            // until a branch is added for it.
            helpLinkUrl = StringXorDecoder.decode("");
        } else if (AppPreset.j()) {
            helpLinkUrl = NoticeURLCheck.decode("");
        } else if (AppPreset.l()) {
            helpLinkUrl = StringXorDecoder.decode("");
        } else if (AppPreset.J()) {
            helpLinkUrl = NoticeURLCheck.decode("");
        } else if (AppPreset.H_4()) {
            helpLinkUrl = StringXorDecoder.decode("");
        } else if (AppPreset.F()) {
            helpLinkUrl = NoticeURLCheck.decode("");
        } else if (AppPreset.e_2()) {
            helpLinkUrl = StringXorDecoder.decode("");
        } else if (AppPreset.I_2()) {
            helpLinkUrl = NoticeURLCheck.decode("");
        } else if (AppPreset.G_5()) {
            helpLinkUrl = StringXorDecoder.decode("");
        } else if (AppPreset.f_2()) {
            helpLinkUrl = NoticeURLCheck.decode("");
        } else if (AppPreset.h_2()) {
            helpLinkUrl = StringXorDecoder.decode("");
        } else if (AppPreset.E_2()) {
            helpLinkUrl = NoticeURLCheck.decode("");
        } else {
            helpLinkUrl = StringXorDecoder.decode("");
        }
        // Uri.parse does not validate the address, and starting the intent from the login
        // activity's context throws when nothing on the device handles it.
        Uri uri = Uri.parse(helpLinkUrl);
        Intent intent = new Intent(NoticeURLCheck.decode(""), uri);
        UILoginActivity.getActivityContext(activity).startActivity(intent);
    }


}
