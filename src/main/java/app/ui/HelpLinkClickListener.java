/*
 * Login-screen dialog listener that logs the click and picks a help link for the active app
 * preset. It opens the link with an intent whose action string comes from PreferenceStore.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvadex.smartlogplus.UILoginActivity;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class HelpLinkClickListener implements DialogInterface.OnClickListener {
    public final UILoginActivity activity;

    public HelpLinkClickListener(UILoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        UILoginActivity.getLogger(activity)
                .log(PreferenceStore.unscramble(""));

        String helpLinkUrl;

        // 앱 프리셋마다 다른 링크를 연다.
        if (AppPreset.c()) {
            // Presets are tested in a fixed order and the first true check wins, so an earlier
            // branch decides when two checks both hold; the last branch covers any unmatched
            // preset.
            helpLinkUrl = SharedCursor.xorDecode("");
        } else if (AppPreset.j()) {
            helpLinkUrl = PreferenceStore.unscramble("");
        } else if (AppPreset.l()) {
            helpLinkUrl = SharedCursor.xorDecode("");
        } else if (AppPreset.J()) {
            helpLinkUrl = PreferenceStore.unscramble("");
        } else if (AppPreset.H_4()) {
            helpLinkUrl = SharedCursor.xorDecode("");
        } else if (AppPreset.F()) {
            helpLinkUrl = PreferenceStore.unscramble("");
        } else if (AppPreset.e_2()) {
            helpLinkUrl = SharedCursor.xorDecode("");
        } else if (AppPreset.I_2()) {
            helpLinkUrl = PreferenceStore.unscramble("");
        } else if (AppPreset.G_5()) {
            helpLinkUrl = SharedCursor.xorDecode("");
        } else if (AppPreset.f_2()) {
            helpLinkUrl = PreferenceStore.unscramble("");
        } else if (AppPreset.h_2()) {
            helpLinkUrl = SharedCursor.xorDecode("");
        } else if (AppPreset.E_2()) {
            helpLinkUrl = PreferenceStore.unscramble("");
        } else {
            helpLinkUrl = SharedCursor.xorDecode("");
        }

        // The chosen text is parsed as a URI and started from the activity's context;
        // startActivity throws when no app can handle the intent.
        Uri uri = Uri.parse(helpLinkUrl);
        Intent intent = new Intent(PreferenceStore.unscramble(""), uri);
        UILoginActivity.getActivityContext(activity).startActivity(intent);

    }
}
